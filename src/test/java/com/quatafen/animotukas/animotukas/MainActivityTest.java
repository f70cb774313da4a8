/*
 * Tests MainActivity under Robolectric through a YouTubePlayer whose public fields record its
 * video id, whether it plays and whether it is fullscreen. Before each test, start builds a fully
 * set-up activity and takes the player held by its YouTube player fragment. Each test then drives
 * the activity by clicking buttons, dispatching back keys or calling the listeners that the
 * activity registered on that player. It checks the requested orientation, the overlay's
 * visibility and the player's fields.
 */
package com.quatafen.animotukas.animotukas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private YouTubePlayerFragment fragment;
	/**
	 * The same object the fragment hands to the activity on initialization, so its fields show
	 * what the activity asked of it.
	 */
	private YouTubePlayer player;

	@Before
	public void start() {
		// VIDEO_ID is static: put back the value that a new process starts with.
		MainActivity.VIDEO_ID = "o7VVHhK9zf0";
		// setup() takes the activity through create, start and resume, which the player-ready
		// tests below rely on, unlike the create()-only activity built in one test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		fragment = (YouTubePlayerFragment) activity.getFragmentManager()
				.findFragmentById(R.id.youtubeplayerfragment);
		player = fragment.player;
	}

	private int overlayVisibility() {
		return activity.findViewById(R.id.overlay).getVisibility();
	}

	private void pressBack() {
		// Both halves are sent because Activity handles back on key up only after it has tracked
		// the matching key down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void phoneStartsInPortraitWithTheFirstVideoCued() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("o7VVHhK9zf0", player.videoId);
		assertFalse(player.playing);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void largeScreenStartsInLandscapeAndKeepsItWhenFullscreenEnds() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		activity.findViewById(R.id.video1).performClick();
		// Calls the fullscreen listener the activity registered, as a user leaving fullscreen in
		// the player would.
		player.setFullscreen(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void videoButtonPlaysItsVideoFullscreenInLandscapeOnceThePlayerIsReady() {
		// An activity that is only created has no player handed out yet, so a click must neither
		// show the overlay nor leave portrait.
		MainActivity starting = Robolectric.buildActivity(MainActivity.class).create().get();
		starting.findViewById(R.id.video1).performClick();
		assertEquals(View.GONE, starting.findViewById(R.id.overlay).getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, starting.getRequestedOrientation());

		activity.findViewById(R.id.video1).performClick();
		assertEquals(View.VISIBLE, overlayVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals("CUsvwmkFWrs", MainActivity.VIDEO_ID);
		assertEquals("CUsvwmkFWrs", player.videoId);
		assertTrue(player.playing);
		assertTrue(player.fullscreen);
	}

	@Test
	public void endedVideoPlaysTheNextButtonsVideoOnlyOnceAButtonWasClicked() {
		// Before any button is clicked, an ended video leaves the first video cued and paused.
		player.playerStateChangeListener.onVideoEnded();
		assertEquals("o7VVHhK9zf0", player.videoId);
		assertFalse(player.playing);

		activity.findViewById(R.id.video1).performClick();
		// Expected order of videos as each one ends: 13 distinct ids, after which the sequence
		// wraps back to the first button's video.
		for (String video : new String[] {"CUsvwmkFWrs", "2FV1KJihtug", "bjijaRShbIU",
				"XcRwPJ7nDmY", "N4FuU1Gy_k8", "P5db05RSGz0", "CGJbAwi7VdQ", "TSMaeimsljw",
				"ul6zyPAF2lc", "-jJhwBSEzVs", "lDxolN1ynT0", "TtIJrccmXNM", "yXc2wEDvBNg",
				"CUsvwmkFWrs"}) {
			assertEquals(video, player.videoId);
			assertTrue(player.playing);
			player.playerStateChangeListener.onVideoEnded();
		}
	}

	@Test
	public void leavingFullscreenInThePlayerHidesTheOverlayAndTurnsAPhoneToPortrait() {
		activity.findViewById(R.id.video1).performClick();
		player.setFullscreen(false);
		assertEquals(View.GONE, overlayVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void backLeavesFullscreenFirstAndClosesTheActivityNext() {
		activity.findViewById(R.id.video1).performClick();
		pressBack();
		assertFalse(player.fullscreen);
		assertFalse(player.playing);
		assertEquals(View.GONE, overlayVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertFalse(activity.isFinishing());

		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void initializationFailureShowsTheDialogOfARecoverableResultElseALongToast() {
		// SERVICE_MISSING is the recoverable result, so a dialog is expected.
		activity.onInitializationFailure(fragment, YouTubeInitializationResult.SERVICE_MISSING);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// DEVELOPER_KEY_INVALID is not recoverable, so a long toast naming the result is expected
		// instead.
		activity.onInitializationFailure(fragment, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
		assertEquals("YouTubePlayer.onInitializationFailure(): DEVELOPER_KEY_INVALID",
				ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void restoredPlayerIsNotCuedAgain() {
		YouTubePlayer restored = new YouTubePlayer();
		// wasRestored is true, so the activity must leave the player as it is, and videoId stays
		// null.
		activity.onInitializationSuccess(fragment, restored, true);
		assertNull(restored.videoId);
	}
}
