package com.mddstuddio.video_player_lite;

import android.app.Application;

import com.mddstuddio.video_player_lite.utils.AppOpenManager;

/**
 * Creates the app-open ad manager once, when the app starts.
 */
public class VideoPlayerApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
