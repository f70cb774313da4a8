// Stand-in for the YouTube Android Player API's YouTubePlayer: it keeps the video it was cued or
// loaded with, whether it plays and whether it is fullscreen. Whoever plays the player service's
// part (a test) reaches the listeners through its fields.
package com.google.android.youtube.player;

import android.widget.TextView;

public class YouTubePlayer {
	public String videoId;
	public boolean playing, fullscreen;
	public PlayerStateChangeListener playerStateChangeListener;
	public OnFullscreenListener onFullscreenListener;
	TextView view;

	public interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	public interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	public interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	public interface OnFullscreenListener {
		void onFullscreen(boolean isFullscreen);
	}

	/**
	 * Empty, unlike the real ErrorReason, which lists why playback failed.
	 */
	public enum ErrorReason {
	}

	public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
		playerStateChangeListener = listener;
	}

	public void setOnFullscreenListener(OnFullscreenListener listener) {
		onFullscreenListener = listener;
	}

	public void cueVideo(String videoId) {
		show(videoId, false);
	}

	public void loadVideo(String videoId) {
		show(videoId, true);
	}

	private void show(String videoId, boolean playing) {
		this.videoId = videoId;
		this.playing = playing;
		view.setText(videoId);
	}

	public void setFullscreen(boolean fullscreen) {
		this.fullscreen = fullscreen;
		onFullscreenListener.onFullscreen(fullscreen);
	}

	public void pause() {
		playing = false;
	}
}
