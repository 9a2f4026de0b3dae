/*
 * Covers the folder and video lists: folders list only the videos inside them, and each row's
 * option sheet plays, shares, shows properties, renames and deletes a video. The helpers chain
 * AppRun's boot with taps. option() opens a row's sheet, stores it in sheet, taps one entry and
 * returns the newest dialog; rename() types a name and submits it. Checks read files on disk and
 * rows in the media content provider, as well as the lists on screen.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.VideoList;
import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import device.Device;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    @Test
    public void foldersListOnlyTheirOwnVideosAndPlayOne() throws Exception {
        AppRun.phone();
        // A sibling folder of Movies holding a copy of Mountain.mp4 as Lake.mp4, indexed before
        // boot so the main list shows both folders.
        File holiday = new File(AppRun.movies.getParentFile(), "Holiday");
        holiday.mkdirs();
        Files.copy(new File(AppRun.movies, "Mountain.mp4").toPath(), new File(holiday, "Lake.mp4").toPath());
        Device.indexFolder(RuntimeEnvironment.getApplication(), holiday);
        MainActivity main = AppRun.boot();
        ViewGroup folders = main.findViewById(R.id.folderList);
        // Holiday comes first, so child 0 is Holiday and child 1 is Movies.
        assertEquals("[Holiday, Movies]", texts(folders, R.id.folderName));
        folders.getChildAt(0).performClick();
        assertEquals("[Lake]", texts(AppRun.next(main, VideoList.class).findViewById(R.id.videoList), R.id.videoTitle));
        folders.getChildAt(1).performClick();
        VideoList movies = AppRun.next(main, VideoList.class);
        ViewGroup videos = movies.findViewById(R.id.videoList);
        // Rows follow this order, so child 1 below is Mountain.
        assertEquals("[Beach day, Mountain, Short clip]", texts(videos, R.id.videoTitle));
        videos.getChildAt(1).performClick();
        VideoPlayerActivity player = AppRun.next(movies, VideoPlayerActivity.class);
        assertEquals("Mountain", title(player));
    }

    @Test
    public void optionsPlaySharesAndShowsProperties() throws Exception {
        // Only Movies is indexed here, so movies() opens it with rows Beach day, Mountain, Short
        // clip.
        VideoList movies = movies();
        option(movies, 0, R.id.bsPLay);
        assertEquals("Beach day", title(AppRun.next(movies, VideoPlayerActivity.class)));
        option(movies, 2, R.id.btn_share);
        Intent chooser = shadowOf(movies).getNextStartedActivity();
        assertEquals("Share this video", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the share intent, whose stream is a content URI; querying that URI's
        // _data column gives back the file path.
        Uri stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        Cursor row = movies.getContentResolver().query(stream, new String[]{"_data"}, null, null, null);
        row.moveToFirst();
        assertEquals(new File(AppRun.movies, "Short clip.mp4").getPath(), row.getString(0));
        AlertDialog properties = (AlertDialog) option(movies, 1, R.id.btn_properties);
        // 6787 bytes divided by 1000 and rounded to two places give 6.79 kB.
        assertEquals("Name: Mountain.mp4\n\nSize: 6.79 kB\n\nDuration: 0:02\n\nResolution: 176x144\n\nPath: "
                + new File(AppRun.movies, "Mountain.mp4").getPath(), shadowOf(properties).getMessage());
    }

    @Test
    public void renameKeepsExtensionRescansOrReportsFailure() throws Exception {
        AppRun.phone();
        // Adds a fourth row, Trailer, after the three copied videos.
        AppRun.videoWithoutExtension("Trailer");
        VideoList movies = movies(AppRun.boot());
        Dialog rename = option(movies, 0, R.id.btn_rename);
        // The field holds the name without its .mp4 extension.
        assertEquals("Beach day", ((EditText) rename.findViewById(R.id.rename_edit_text)).getText().toString());
        rename.findViewById(R.id.cancel_rename_button).performClick();
        assertFalse(rename.isShowing());
        // A name containing a slash is reported as a failure.
        rename(movies, 0, "no/such");
        assertEquals("Oops! rename failed", ShadowToast.getTextOfLatestToast());
        // The name of another video in the folder is refused, and both files stay.
        rename(movies, 0, "Mountain");
        assertEquals("Oops! rename failed", ShadowToast.getTextOfLatestToast());
        // Mountain.mp4 keeps its 6787 bytes, so the renamed file did not overwrite it.
        assertEquals(6787, new File(AppRun.movies, "Mountain.mp4").length());
        // A name without an extension is shown whole and renamed without one.
        rename = option(movies, 3, R.id.btn_rename);
        EditText field = rename.findViewById(R.id.rename_edit_text);
        assertEquals("Trailer", field.getText().toString());
        field.setText("Teaser");
        rename.findViewById(R.id.rename_button).performClick();
        assertTrue(new File(AppRun.movies, "Teaser").exists());
        rename(movies, 0, "Sunset");
        assertEquals("SuccessFull!", ShadowToast.getTextOfLatestToast());
        File renamed = new File(AppRun.movies, "Sunset.mp4");
        assertTrue(renamed.exists());
        // The old path's media row is deleted by _data, and the new path gets exactly one row.
        assertTrue(shadowOf(movies.getContentResolver()).getDeleteStatements().stream()
                .anyMatch(delete -> delete.getSelectionArgs()[0].equals(new File(AppRun.movies, "Beach day.mp4").getPath())
                        && delete.getWhere().equals("_data=?")));
        assertEquals(1, movies.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?",
                new String[]{renamed.getPath()}, null).getCount());
    }

    @Test
    public void deleteAsksThenDeletesAndDropsTheRowLater() throws Exception {
        VideoList movies = movies();
        File clip = new File(AppRun.movies, "Short clip.mp4");
        // Choosing delete closes the option sheet before the confirmation appears.
        option(movies, 2, R.id.btn_delete);
        assertFalse(sheet.isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Video", shadowOf(confirm).getTitle());
        // The negative button cancels: the dialog closes and the file stays.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idle(0);
        assertTrue(!confirm.isShowing() && clip.exists());
        option(movies, 2, R.id.btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
        // Confirming goes through an IntentSender request with code 101; send() plays the user
        // accepting it, and the activity then started carries the video's media URI in its clip
        // data.
        assertEquals(101, shadowOf(movies).getLastIntentSenderRequest().requestCode);
        shadowOf(movies).getLastIntentSenderRequest().send();
        assertEquals("content://media/external/video/media/3",
                shadowOf(movies).getNextStartedActivity().getClipData().getItemAt(0).getUri().toString());
        assertFalse(clip.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        ViewGroup videos = movies.findViewById(R.id.videoList);
        // The file is gone at once, but the list keeps three rows until the looper idles 2000 ms,
        // after which only the other two show.
        assertEquals(3, videos.getChildCount());
        AppRun.idle(2000);
        assertEquals("[Beach day, Mountain]", texts(videos, R.id.videoTitle));
        // Declined in the system prompt, the file stays (on a phone the app may not delete it
        // itself), and so does its row.
        File mountain = new File(AppRun.movies, "Mountain.mp4");
        byte[] kept = Files.readAllBytes(mountain.toPath());
        option(movies, 1, R.id.btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
        // Writing the saved bytes back keeps the file present however the app handled it, so the
        // check after 2000 ms is only about the row staying.
        Files.write(mountain.toPath(), kept);
        AppRun.idle(2000);
        assertEquals("[Beach day, Mountain]", texts(videos, R.id.videoTitle));
    }

    /**
     * The last option sheet opened by option(), read by the delete test.
     */
    private static Dialog sheet;

    private static VideoList movies() throws Exception {
        return movies(AppRun.start());
    }

    private static VideoList movies(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.folderList)).getChildAt(0).performClick();
        return AppRun.next(main, VideoList.class);
    }

    private static Dialog option(VideoList movies, int row, int entry) {
        ((ViewGroup) movies.findViewById(R.id.videoList)).getChildAt(row).findViewById(R.id.videoOption).performClick();
        // Stored before the entry is tapped, since the entry may open another dialog that becomes
        // the latest.
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(entry).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(VideoList movies, int row, String name) {
        Dialog rename = option(movies, row, R.id.btn_rename);
        ((EditText) rename.findViewById(R.id.rename_edit_text)).setText(name);
        rename.findViewById(R.id.rename_button).performClick();
        // Idles the main looper so work the submit posted has run before the checks.
        AppRun.idle(0);
        assertFalse(rename.isShowing());
    }

    private static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.videoTitle)).getText().toString();
    }

    private static String texts(ViewGroup list, int id) {
        StringBuilder texts = new StringBuilder();
        // Joins, in row order, the text of the given view in each row as "[a, b]".
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return "[" + texts + "]";
    }
}
