// Stand-in for the YouTube Android Player API's initialization results: one the user can recover
// from (the player service missing from the device) and one that cannot be recovered from.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
	SERVICE_MISSING, DEVELOPER_KEY_INVALID;

	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	/**
	 * Ignores requestCode, unlike the real API.
	 */
	public Dialog getErrorDialog(Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage(name()).create();
	}
}
