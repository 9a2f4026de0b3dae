/*
 * Walks the app-open ad through one launch: the first MainActivity shows a dialog titled Ad and
 * sets the shared isShowingAd flag, and a second MainActivity opens no other dialog while it is
 * up. Closing the dialog clears the flag and leaves a new ad object loaded, and the next
 * MainActivity shows a new dialog after the trip to VideoList.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.mddstuddio.video_player_lite.ui.VideoList;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;
import com.mddstuddio.video_player_lite.utils.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void mainShowsOneAdAtATimeAndReloadsAfterClosing() throws Exception {
        MainActivity main = AppRun.start();
        AppOpenManager manager = ((VideoPlayerApplication) main.getApplication()).appOpenManager;
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad", shadowOf(ad).getTitle());
        assertTrue(ad.isShowing() && AppOpenManager.isShowingAd);
        // Kept to tell the reloaded ad apart from the one already shown.
        Object shownAd = manager.appOpenAd;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click left on the main looper before the flag and the ad are checked.
        AppRun.idle(0);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(shownAd, manager.appOpenAd);
        ((ViewGroup) main.findViewById(R.id.folderList)).getChildAt(0).performClick();
        AppRun.next(main, VideoList.class);
        // Opening VideoList brings no dialog of its own.
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotSame(ad, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
