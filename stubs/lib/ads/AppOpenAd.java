// Stand-in for the ad SDK's app-open ad; no ad service is reached. Loading gives an ad at once;
// showing it opens a plain dialog marked as an ad, and closing that dialog dismisses the ad.
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class AppOpenAd {
    public AdDisplayCallback displayCallback;

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);
    }

    public static void load(Context context, LoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd());
    }

    public void setDisplayCallback(AdDisplayCallback callback) {
        this.displayCallback = callback;
    }

    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Stand-in app-open ad")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (displayCallback != null) {
                displayCallback.onAdDismissed();
            }
        });
        dialog.show();
        if (displayCallback != null) {
            displayCallback.onAdShown();
        }
    }
}
