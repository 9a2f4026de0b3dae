/*
 * Runnable that leaves the splash screen for the main screen.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;

import com.mddstuddio.video_player_lite.ui.SplashActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import runtime.KotlinIntrinsics;

public final class SplashOpenMainRunnable implements Runnable {
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        Activity splashActivity = this.splashActivity;
        KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
        // finish after starting MainActivity removes the splash from the back stack, so Back from
        // the main screen does not return to it.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    public SplashOpenMainRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
