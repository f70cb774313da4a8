package com.quatafen.animotukas.animotukas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private YouTubePlayer player;

	@Before
	public void start() {
		// VIDEO_ID is static: put back the value that a new process starts with.
		MainActivity.VIDEO_ID = "o7VVHhK9zf0";
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		player = ((YouTubePlayerFragment) activity.getFragmentManager()
				.findFragmentById(R.id.youtubeplayerfragment)).player;
	}

	@Test
	public void phoneStartsInPortraitWithTheFirstVideoCued() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("o7VVHhK9zf0", player.videoId);
		assertFalse(player.playing);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void largeScreenStartsInLandscape() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}
}
