/*
 * Runnable that opens the main screen and closes the splash screen.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;

import com.mddstuddio.video_player_lite.ui.SplashActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import runtime.KotlinIntrinsics;

public final class SplashOpenMainTaskRunnable implements Runnable {
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        Activity splashActivity = this.splashActivity;
        KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The splash activity is finished right after launching MainActivity, so it does not stay
        // in the back stack under the main screen.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    public SplashOpenMainTaskRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
