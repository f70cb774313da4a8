/*
 * Plays a fixed list of thirteen YouTube videos in one activity, each started by its own button.
 * onCreate sets the orientation and layout, starts the asynchronous player initialization with
 * this activity as the callback, and wires the buttons. Every button handler needs the player that
 * onInitializationSuccess stores. Each tap loads its video fullscreen and records the following
 * button in nextButton. When a video ends, the state listener clicks that button, so playback
 * moves through the list and wraps from the last video to the first. Leaving fullscreen, by back
 * press or by the player, hides the overlay.
 */
package com.quatafen.animotukas.animotukas;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class MainActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {
	/**
	 * Passed to the fragment's initialize call in onCreate.
	 */
	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	/**
	 * Mutable and static, so it is shared by all instances. It is cued once on a fresh
	 * initialization, and each button handler overwrites it before loading.
	 */
	public static String VIDEO_ID = "o7VVHhK9zf0";

	private YouTubePlayerFragment youTubePlayerFragment;
	private YouTubePlayer.OnInitializedListener onInitializedListener;
	private YouTubePlayer youTubePlayer;
	/**
	 * Mirrors the player's fullscreen state as reported by the fullscreen listener. It stays false
	 * until that listener first fires.
	 */
	private boolean fullScreen;
	/**
	 * Request code handed to the recoverable-error dialog in onInitializationFailure.
	 */
	private static final int RQS_ErrorDialog = 1;
	private View logo;
	private Button video1, video2, video3, video4, video5,
			video6, video7, video8, video9, video10, video11, video12, video13;
	/**
	 * Only onVideoEnded acts; the other callbacks are left empty.
	 */
	private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
		@Override
		public void onLoading() {
		}

		@Override
		public void onLoaded(String s) {
		}

		@Override
		public void onAdStarted() {
		}

		@Override
		public void onVideoStarted() {
		}

		@Override
		public void onVideoEnded() {
			// Continue with the next video in the list
			if (nextButton != null) {
				nextButton.performClick();
			}
		}

		@Override
		public void onError(YouTubePlayer.ErrorReason errorReason) {
		}
	};

	/**
	 * Null until a video button is tapped. A video that was only cued at startup and then played
	 * from the player's own controls therefore does not advance when it ends.
	 */
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The orientation comes from a boolean resource, so it can differ by device configuration
		// through resource qualifiers.
		if (getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		setContentView(R.layout.activity_main);
		getWindow().getDecorView().setBackgroundColor(Color.WHITE);

		// The fragment is declared in activity_main, so this lookup must come after
		// setContentView.
		youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager()
				.findFragmentById(R.id.youtubeplayerfragment);

		onInitializedListener = this;

		// Initialization is asynchronous. Its result arrives in onInitializationSuccess or
		// onInitializationFailure on this activity.
		youTubePlayerFragment.initialize(API_KEY, onInitializedListener);
		logo = findViewById(R.id.header);

		// Captured as final so every click handler below can show the same overlay.
		final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.overlay);
		video1 = (Button) findViewById(R.id.video1);
		video1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The player stays null until initialization succeeds, and for good if it fails;
				// a tap before then does nothing.
				if (youTubePlayer == null) {
					return;
				}
				// Landscape is forced for playback even on portrait-only devices. The fullscreen
				// listener and onBackPressed restore portrait later.
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "CUsvwmkFWrs";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				// Each handler points nextButton at the following button. For example, tapping
				// video12 loads its video and sets nextButton to video13. When that video ends,
				// video13 is clicked, its video loads, and nextButton becomes video1.
				nextButton = video2;
			}
		});
		video2 = (Button) findViewById(R.id.video2);
		video2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "2FV1KJihtug";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video3;
			}
		});
		video3 = (Button) findViewById(R.id.video3);
		video3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "bjijaRShbIU";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video4;
			}
		});
		video4 = (Button) findViewById(R.id.video4);
		video4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "XcRwPJ7nDmY";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video5;
			}
		});
		video5 = (Button) findViewById(R.id.video5);
		video5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "N4FuU1Gy_k8";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video6;
			}
		});
		video6 = (Button) findViewById(R.id.video6);
		video6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "P5db05RSGz0";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video7;
			}
		});
		video7 = (Button) findViewById(R.id.video7);
		video7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "CGJbAwi7VdQ";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video8;
			}
		});
		video8 = (Button) findViewById(R.id.video8);
		video8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "TSMaeimsljw";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video9;
			}
		});
		video9 = (Button) findViewById(R.id.video9);
		video9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "ul6zyPAF2lc";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video10;
			}
		});
		video10 = (Button) findViewById(R.id.video10);
		// Logs the numeric resource id of the video10 button.
		Log.d("ERROR_TAG_10", String.valueOf(R.id.video10));
		video10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "-jJhwBSEzVs";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video11;
			}
		});
		video11 = (Button) findViewById(R.id.video11);
		Log.d("ERROR_TAG_11", String.valueOf(R.id.video11));
		video11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "lDxolN1ynT0";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video12;
			}
		});
		video12 = (Button) findViewById(R.id.video12);
		video12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "TtIJrccmXNM";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				nextButton = video13;
			}
		});
		video13 = (Button) findViewById(R.id.video13);
		video13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (youTubePlayer == null) {
					return;
				}
				linearLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				MainActivity.VIDEO_ID = "yXc2wEDvBNg";
				youTubePlayer.setFullscreen(true);
				youTubePlayer.loadVideo(MainActivity.VIDEO_ID);
				// Wrapping back to video1 makes automatic advancement loop through the whole list
				// with no end.
				nextButton = video1;
			}
		});
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
	                                    YouTubeInitializationResult result) {
		// Recoverable failures show the library's own error dialog, tagged with RQS_ErrorDialog.
		// Any other failure only shows a long toast with the result. youTubePlayer stays null in
		// both cases, so the buttons keep doing nothing.
		if (result.isUserRecoverableError()) {
			result.getErrorDialog(this, RQS_ErrorDialog).show();
		} else {
			Toast.makeText(this,
					"YouTubePlayer.onInitializationFailure(): " + result.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
	                                    YouTubePlayer player,
	                                    boolean wasRestored) {
		// Storing the player is what lets the button handlers run past their null check.
		youTubePlayer = player;
		player.setPlayerStateChangeListener(playerStateChangeListener);
		// Fires whenever fullscreen changes, whether the player's controls or the code caused it.
		// Only the exit case is handled: it restores portrait when the resource asks for it and
		// hides the overlay. On landscape-only configurations the orientation is left unchanged.
		player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
			@Override
			public void onFullscreen(boolean _isFullScreen) {
				Log.i("isFullscreen check", String.valueOf(_isFullScreen));
				fullScreen = _isFullScreen;
				Log.i("Fullscreen first check", String.valueOf(fullScreen));
				final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.overlay);
				Log.i("Fullscreen before if", String.valueOf(fullScreen));
				if (fullScreen == false) {
					if (getResources().getBoolean(R.bool.portrait_only)) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
					linearLayout.setVisibility(View.GONE);
					Log.i("Fullscreen in if", String.valueOf(fullScreen));
				}
			}
		});
		// When the player restored its own state, cueing would replace whatever it restored. On a
		// fresh start, the current VIDEO_ID is cued so it is ready but does not play.
		if (!wasRestored) {
			player.cueVideo(VIDEO_ID);
		}
	}

	@Override
	public void onBackPressed() {
		final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.overlay);
		// fullScreen only turns true through the listener registered after youTubePlayer is
		// assigned, so the player is set in this branch. Back while fullscreen leaves fullscreen
		// and pauses instead of closing the activity. A second back press then falls through to
		// the default behavior.
		if (fullScreen) {
			if (getResources().getBoolean(R.bool.portrait_only)) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			youTubePlayer.setFullscreen(false);
			youTubePlayer.pause();
			// The overlay is hidden here directly as well, not only through the fullscreen
			// listener.
			linearLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
