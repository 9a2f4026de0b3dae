// Stand-in for the ad SDK's full-screen display callback.
package ads;

public abstract class AdDisplayCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }
}
