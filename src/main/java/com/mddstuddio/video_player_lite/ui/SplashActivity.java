/*
 * Shows the splash layout, then 2000 ms later runs SplashOpenMainRunnable with this activity on
 * the main thread.
 */
package com.mddstuddio.video_player_lite.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mddstuddio.video_player_lite.R;

import app.ui.listeners2.SplashOpenMainRunnable;

/**
 * Shows the splash, then opens the main screen.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posting to the main looper runs the runnable on the UI thread once the delay has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashOpenMainRunnable(this), 2000);
    }
}
