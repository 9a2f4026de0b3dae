/*
 * Drives the per-row options sheet of MainActivity: play, rename, share, delete and properties.
 * choose opens the sheet from a row's option button, keeps it in the sheet field, taps one entry
 * and returns whatever dialog is newest afterwards. The press helpers tap a dialog view or button,
 * then idle so posted work runs before the test asserts. mediaUri queries the media store directly
 * to see whether a file is indexed under its path.
 */
package com.mddstuddio.video_player_lite;

import static com.mddstuddio.video_player_lite.VideoListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoOptionsTest {
    /**
     * Set by each test before choose is called; choose reads it to find the list.
     */
    MainActivity main;
    /**
     * The sheet opened by the last choose call, kept so a test can check that it was dismissed.
     */
    Dialog sheet;

    /** Taps an entry of the options sheet of a row and returns the newest dialog. */
    Dialog choose(int row, int entry) {
        ((ViewGroup) main.findViewById(R.id.recyleView)).getChildAt(row).findViewById(R.id.videoOption).performClick();
        // The sheet is the newest dialog right after the option tap. The entry may open a new
        // dialog or none, so the returned dialog can be the sheet itself.
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(entry).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs tasks posted by the click, such as toasts or list updates, before the caller
        // asserts.
        AppRun.idle(0);
    }

    /**
     * Same as above for an AlertDialog button, picked with a DialogInterface.BUTTON_ constant.
     */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        AppRun.idle(0);
    }

    /** The media store uri of the file, or null when it has no row. */
    Uri mediaUri(String name) {
        Uri videos = MediaStore.Video.Media.getContentUri("external");
        // Matches the row by its exact _data path in AppRun.movies and builds the video content
        // uri from its _id. The cursor is closed on return.
        try (Cursor cursor = main.getContentResolver().query(videos, new String[] {"_id"}, "_data=?", new String[] {new File(AppRun.movies, name).getPath()}, null)) {
            return cursor.moveToFirst() ? Uri.withAppendedPath(videos, cursor.getString(0)) : null;
        }
    }

    @Test
    public void playStartsThePlayerAtThatRow() throws Exception {
        main = AppRun.start();
        choose(1, R.id.bsPLay);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The play entry passes the row index, as a row tap does.
        assertEquals(1, intent.getIntExtra("pos", -1));
    }

    @Test
    public void renameKeepsExtensionAndRescans() throws Exception {
        AppRun.phone();
        // Adds a third video named Trailer with no extension, which sorts after Beach day and
        // Mountain.
        AppRun.videoWithoutExtension("Trailer");
        main = AppRun.boot();
        Dialog dialog = choose(0, R.id.btn_rename);
        EditText name = dialog.findViewById(R.id.rename_edit_text);
        // The edit field shows the name without its .mp4 extension, and the rename adds that
        // extension back.
        assertEquals("Beach day", name.getText().toString());
        name.setText("Sunset");
        press(dialog, R.id.rename_button);
        assertEquals("SuccessFull!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(new File(AppRun.movies, "Sunset.mp4").exists());
        // The renamed file is indexed in the media store under its new path.
        assertNotNull(mediaUri("Sunset.mp4"));
        // The row still names the old file, which is gone now.
        press(choose(0, R.id.btn_rename), R.id.rename_button);
        // Renaming a file that no longer exists reports failure.
        assertEquals("Oops! rename failed", ShadowToast.getTextOfLatestToast());
        dialog = choose(0, R.id.btn_rename);
        press(dialog, R.id.cancel_rename_button);
        assertFalse(dialog.isShowing());
        // A name that another video in the folder has is refused, and both files stay.
        dialog = choose(1, R.id.btn_rename);
        ((EditText) dialog.findViewById(R.id.rename_edit_text)).setText("Sunset");
        press(dialog, R.id.rename_button);
        assertEquals("Oops! rename failed", ShadowToast.getTextOfLatestToast());
        // 12448 bytes is Beach day's content, so Sunset.mp4 was not overwritten with Mountain.
        assertEquals(12448, new File(AppRun.movies, "Sunset.mp4").length());
        assertTrue(new File(AppRun.movies, "Mountain.mp4").exists());
        // A name without an extension is shown whole and renamed without one.
        dialog = choose(2, R.id.btn_rename);
        name = dialog.findViewById(R.id.rename_edit_text);
        // Row 2 still lists Trailer; with no dot in it, the whole name is offered for editing.
        assertEquals("Trailer", name.getText().toString());
        name.setText("Teaser");
        press(dialog, R.id.rename_button);
        assertEquals("SuccessFull!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppRun.movies, "Teaser").exists());
    }

    @Test
    public void shareSendsTheScannedContentUri() throws Exception {
        main = AppRun.start();
        choose(1, R.id.btn_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this video", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The wrapped intent is the actual send; the chooser only adds its title around it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the media store content uri of Mountain, the video in row 1, not a file
        // uri.
        assertEquals(mediaUri("Mountain.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void deleteAsksTheSystemDeletesAndDropsTheRow() throws Exception {
        main = AppRun.start();
        choose(0, R.id.btn_delete);
        // Picking delete closes the sheet before the confirmation appears.
        assertFalse(sheet.isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Video", shadowOf(confirm).getTitle().toString());
        press(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(confirm.isShowing());
        // Cancelling the confirmation leaves the file in place.
        assertTrue(new File(AppRun.movies, "Beach day.mp4").exists());
        choose(0, R.id.btn_delete);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming goes through an IntentSender request with code 101, which Robolectric records
        // instead of showing a system prompt.
        assertEquals(101, shadowOf(main).getLastIntentSenderRequest().requestCode);
        assertFalse(new File(AppRun.movies, "Beach day.mp4").exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The row is not dropped at once; it stays until the 2000 ms idle below runs the delayed
        // reload.
        assertEquals("Beach day;Mountain;", titles(main));
        AppRun.idle(2000);
        assertEquals("Mountain;", titles(main));
        // On a phone the app may not delete the file itself; when the user declines the system
        // prompt the file stays, and so does its row.
        File mountain = new File(AppRun.movies, "Mountain.mp4");
        byte[] kept = Files.readAllBytes(mountain.toPath());
        choose(0, R.id.btn_delete);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Writing the saved bytes back after confirming makes the file exist again, as if the
        // prompt had been declined, before the delayed check runs.
        Files.write(mountain.toPath(), kept);
        AppRun.idle(2000);
        // Because the file exists again at that point, its row is kept.
        assertEquals("Mountain;", titles(main));
    }

    @Test
    public void propertiesShowWhatThePlatformReads() throws Exception {
        main = AppRun.start();
        choose(0, R.id.btn_properties);
        AlertDialog properties = ShadowAlertDialog.getLatestAlertDialog();
        String path = new File(AppRun.movies, "Beach day.mp4").getPath();
        // Each field is its own paragraph. Size 12448 bytes shows as 12.45 kB, the duration and
        // 160x120 are what was read from the file, and the full path ends the message.
        assertEquals("Name: Beach day.mp4\n\nSize: 12.45 kB\n\nDuration: 0:03\n\nResolution: 160x120\n\nPath: " + path, shadowOf(properties).getMessage().toString());
        press(properties, DialogInterface.BUTTON_POSITIVE);
        // Both the positive button here and the negative one below close the dialog.
        assertFalse(properties.isShowing());
        choose(0, R.id.btn_properties);
        properties = ShadowAlertDialog.getLatestAlertDialog();
        press(properties, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(properties.isShowing());
    }
}
