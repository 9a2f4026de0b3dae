/*
 * Loads an app-open ad when created and shows it each time MainActivity starts, if one is loaded
 * and none is showing. Registering with the Application routes every activity start through
 * onActivityStarted. The other lifecycle callbacks do nothing.
 */
package com.mddstuddio.video_player_lite.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import app.brightness.AppOpenCallback;

/**
 * Loads an app-open ad and shows it when the main screen comes to the front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every manager.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // An ad that is already loaded is kept, so this returns without loading another.
        if (appOpenAd != null) {
            return;
        }
        // The load finishes later; until then appOpenAd stays null and showAdIfAvailable fetches
        // instead of showing.
        AppOpenAd.load(application, ad -> appOpenAd = ad);
    }

    public void showAdIfAvailable(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is set before show so the full-screen events of this showing reach it.
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            // Also reached while an ad is showing; with an ad loaded, fetchAd then returns at
            // once.
            fetchAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof MainActivity) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
