/*
 * Drives the player's brightness dialog, which opens on the current system brightness. Moving its
 * seek bar either writes that value and switches the brightness mode to manual, or, when the
 * write-settings app-op is refused, toasts once in a drag. In the refused case it asks for the
 * permission through a fragment's activity-for-result launch, and asks again on the next drag.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import app.brightness.BrightnessDismissListener;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrightnessTest {
    /**
     * Set by open() and used by both tests.
     */
    private VideoPlayerActivity player;
    private Dialog dialog;

    /** Opens the brightness dialog over the player at brightness 77, writing settings allowed or not. */
    private void open(int writeSettingsMode) throws Exception {
        player = PlayerTest.player();
        Settings.System.putInt(player.getContentResolver(), "screen_brightness", 77);
        // Mode 1 is automatic brightness, so the tests can see it switched to 0 (manual) once a
        // value is written.
        Settings.System.putInt(player.getContentResolver(), "screen_brightness_mode", 1);
        // The app-op decides whether the app may write system settings; MODE_ERRORED makes it
        // refused.
        shadowOf(player.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), player.getPackageName(), writeSettingsMode);
        // The first icon, Brightness, opens the dialog.
        player.binding.iconList.getChildAt(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("77", StartTest.text(dialog.getWindow().getDecorView(), R.id.vol_per));
        assertEquals(77, ((SeekBar) dialog.findViewById(R.id.vol_seek)).getProgress());
    }

    @Test
    public void showsBrightnessWritesMovedValueInManualModeAndCloses() throws Exception {
        open(AppOpsManager.MODE_ALLOWED);
        ((SeekBar) dialog.findViewById(R.id.vol_seek)).setProgress(200);
        ContentResolver resolver = player.getContentResolver();
        // Moving to 200 both stored 200 and turned automatic mode off.
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode", -1));
        assertEquals(200, Settings.System.getInt(resolver, "screen_brightness", -1));
        assertEquals("200", StartTest.text(dialog.getWindow().getDecorView(), R.id.vol_per));
        dialog.findViewById(R.id.vol_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutWriteSettingsAsksForThemForAResult() throws Exception {
        open(AppOpsManager.MODE_ERRORED);
        SeekBar seek = dialog.findViewById(R.id.vol_seek);
        // A drag of two ticks asks once.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(199);
        seek.setProgress(200);
        assertEquals(1, ShadowToast.shownToastCount());
        // Without the permission nothing is written, so brightness stays at 77.
        assertEquals(77, Settings.System.getInt(player.getContentResolver(), "screen_brightness", -1));
        assertEquals("Enable Write Setting for Brightness Control", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());
        assertEquals("package:" + player.getPackageName(), started.intent.getDataString());
        // The request code is the one the activity's result registry gave the FragmentManager's
        // start-for-result key, so the intent went out through a fragment, not through the
        // activity itself.
        assertEquals((int) player.activityResultRegistry.mKeyToRc.get("FragmentManager:StartActivityForResult"), started.requestCode);
        FragmentManager manager = player.getSupportFragmentManager();
        BrightnessDismissListener close = (BrightnessDismissListener) shadowOf((View) dialog.findViewById(R.id.vol_close)).getOnClickListener();
        assertEquals(1, manager.mLaunchedFragments.size());
        // That pending launch belongs to the fragment behind the close button's listener, and
        // receiving the result clears it.
        assertEquals(close.fragment.mWho, manager.mLaunchedFragments.peekFirst().who);
        shadowOf(player).receiveResult(started.intent, 0, null);
        assertTrue(manager.mLaunchedFragments.isEmpty());
        // Back without the permission, the next drag asks again.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(150);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivityForResult().intent.getAction());
    }
}
