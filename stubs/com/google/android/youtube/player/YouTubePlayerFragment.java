// Stand-in for the YouTube Android Player API's YouTubePlayerFragment. The real one binds to the
// player service of the YouTube app, which cannot run here; this one hands out a YouTubePlayer
// that only keeps its state, and shows the id of its video on a dark placeholder.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
	/**
	 * Not in the real fragment; tests reach the player here.
	 */
	public final YouTubePlayer player = new YouTubePlayer();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		player.view = new TextView(getActivity());
		player.view.setBackgroundColor(Color.DKGRAY);
		player.view.setTextColor(Color.WHITE);
		return player.view;
	}

	/**
	 * Checks no developer key: like the service's answer, the player is handed out on a later turn
	 * of the main looper, never restored.
	 */
	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(
				() -> listener.onInitializationSuccess(this, player, false));
	}
}
