// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which is not served by
// Maven Central: a plain Activity that the player fragment can live in.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
