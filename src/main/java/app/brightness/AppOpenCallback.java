package app.brightness;

import com.mddstuddio.video_player_lite.utils.AppOpenManager;

import ads.AdDisplayCallback;
import ads.AdFailure;

/**
 * Tracks whether the app-open ad is showing and reloads it after it is dismissed.
 */
public final class AppOpenCallback extends AdDisplayCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public void onAdDismissed() {
        // Clearing the ad and the static flag before fetchAd means the reload starts with nothing
        // counted as showing.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShow(AdFailure error) {
    }
    @Override
    public void onAdShown() {
        AppOpenManager.isShowingAd = true;
    }
}
