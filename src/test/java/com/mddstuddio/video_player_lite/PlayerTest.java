/*
 * Drives VideoPlayerActivity opened from the first row of the main list: it plays the tapped file
 * and shows the title for three seconds above a row of four icons. The Audio and Subtitles icons
 * open track dialogs that tracks() walks through, and the Playlist icon starts a new player for
 * another video and finishes this one. A vertical drag sets the media volume. player() is also
 * used by BrightnessTest through package access.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** Opens the player on the first video of the main list, as a tap on its row does. */
    static VideoPlayerActivity player() throws Exception {
        // The first row of the main list is Beach day, the video each test here starts with.
        MainActivity main = AppRun.start();
        ((ViewGroup) main.findViewById(R.id.recyleView)).getChildAt(0).performClick();
        return AppRun.next(main, VideoPlayerActivity.class);
    }

    @Test
    public void playsChosenVideoShowsTitleForThreeSecondsAndIconRow() throws Exception {
        VideoPlayerActivity player = player();
        ShadowVideoView video = shadowOf(player.binding.videoView);
        assertEquals(new File(AppRun.movies, "Beach day.mp4").getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Beach day", player.overlayText.getText().toString());
        // At 2900 ms the title still shows; 100 ms later, at 3000 ms, it is hidden.
        AppRun.idle(2900);
        assertEquals(View.VISIBLE, player.overlayText.getVisibility());
        AppRun.idle(100);
        assertEquals(View.GONE, player.overlayText.getVisibility());
        String[] names = {"Brightness", "Audio", "Subtitles", "Playlist"};
        ViewGroup icons = player.binding.iconList;
        // Exactly four icons in this order; the other tests click them by these positions.
        assertEquals(names.length, icons.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], StartTest.text(icons.getChildAt(i), R.id.iconName));
            assertNotNull(((ImageView) icons.getChildAt(i).findViewById(R.id.playbackIcon)).getDrawable());
        }
    }

    @Test
    public void audioDialogPausesDisablesSelectsAndResumesOnCancel() throws Exception {
        VideoPlayerActivity player = player();
        // Audio lists English and fra, and choosing the last one, fra, makes it the preferred
        // audio language.
        assertEquals("fra", tracks(player, 1, 1, "English", "fra"));
        assertArrayEquals(new String[] {"fra"}, player.trackSelection.preferredAudioLanguages);
    }

    @Test
    public void subtitleDialogPausesDisablesSelectsAndResumesOnCancel() throws Exception {
        VideoPlayerActivity player = player();
        // Subtitles list only English, and choosing it sets the preferred text language to eng.
        assertEquals("English", tracks(player, 2, 2, "English"));
        assertEquals("eng", player.trackSelection.preferredTextLanguage);
    }

    /**
     * Goes through the track dialog of the icon: it lists the labels and pauses; disabling turns
     * the type off and closes it; choosing the last track turns the type on again and says so;
     * cancelling resumes playback. Returns the chosen label.
     */
    private static String tracks(VideoPlayerActivity player, int icon, int type, String... labels) {
        ShadowVideoView video = shadowOf(player.binding.videoView);
        // Read once, so the checks below rely on the selection updating this same set rather than
        // replacing it.
        Set<Integer> disabled = player.trackSelection.disabledTrackTypes;
        AlertDialog dialog = open(player, icon);
        ListView list = dialog.getListView();
        assertEquals(labels.length, list.getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], list.getItemAtPosition(i));
        }
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(disabled.contains(type));
        shadowOf(open(player, icon).getListView()).performItemClick(labels.length - 1);
        assertFalse(disabled.contains(type));
        String label = labels[labels.length - 1];
        // The confirmation is looked for anywhere in the decor view as visible text reading the
        // label followed by " Selected".
        assertTrue(shown(player.getWindow().getDecorView(), label + " Selected"));
        // A third dialog is opened only to be cancelled, which puts the video back to START.
        open(player, icon).cancel();
        AppRun.idle(0);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        return label;
    }

    private static AlertDialog open(VideoPlayerActivity player, int icon) {
        player.binding.iconList.getChildAt(icon).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean shown(View view, String text) {
        // Depth-first: a TextView with the exact text answers with its isShown(), and a false
        // there lets the search go on in later siblings.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playlistPlaysTappedVideoInNewPlayerAndClosesThisOne() throws Exception {
        VideoPlayerActivity player = player();
        player.binding.iconList.getChildAt(3).performClick();
        // The playlist rows are the grandparent of the first option button found, so list holds
        // the row views.
        ViewGroup list = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.videoOption).getParent().getParent();
        assertEquals(2, list.getChildCount());
        // The second row's option button is hidden; tapping that row plays Mountain.mp4.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.videoOption).getVisibility());
        list.getChildAt(1).performClick();
        // Tapping finishes this player before the new one is set up.
        assertTrue(player.isFinishing());
        VideoPlayerActivity next = AppRun.next(player, VideoPlayerActivity.class);
        assertEquals(new File(AppRun.movies, "Mountain.mp4").getPath(), shadowOf(next.binding.videoView).getVideoPath());
        // Its one audio track has no language, so it gets a numbered label.
        assertEquals("Audio Track 1", open(next, 1).getListView().getItemAtPosition(0));
    }

    @Test
    public void verticalDragSetsMediaVolumeAndLiftHidesOverlay() throws Exception {
        VideoPlayerActivity player = player();
        AudioManager audio = player.getSystemService(AudioManager.class);
        View root = player.binding.root;
        long time = 0;
        // Down at y=300, then moves every 20 ms at y=250, 200, 150, 100 and 50, which is 250 px up
        // in total.
        root.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 250; y >= 50; y -= 50) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, time += 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // From silent, 250 px up of the 470 px high screen: 15 steps * 250 / 470 rounds to 8.
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.binding.gestureOverlay.getVisibility());
        assertEquals("Volume 8", player.binding.gestureLabel.getText().toString());
        // Lifting the finger hides both the overlay and its label.
        root.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_UP, 100, 50, 0));
        assertEquals(View.GONE, player.binding.gestureOverlay.getVisibility());
        assertEquals(View.GONE, player.binding.gestureLabel.getVisibility());
    }
}
