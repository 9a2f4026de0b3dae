/*
 * Full-screen callback for the app-open ad that keeps AppOpenManager's static showing flag in step
 * with the ad on screen and, on dismissal, drops the used ad before requesting another.
 */
package app.brightness;

import com.mddstuddio.video_player_lite.utils.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tracks whether the app-open ad is showing and reloads it after it is dismissed.
 */
public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before fetchAd so the dismissed ad is not shown a second time.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
