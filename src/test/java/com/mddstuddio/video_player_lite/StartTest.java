/*
 * Checks the app's start: the splash hands over to MainActivity after a delay and finishes, and
 * the main list shows the media store's videos sorted by title with formatted duration, size and
 * date. The second test adds two long videos straight into the media store on top of what
 * AppRun.phone prepares. It then boots MainActivity through AppRun and reads each row's TextViews
 * with text.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.SplashActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import device.Device;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainAndFinishes() {
        // Device.install registers the media provider and the scan-file receiver on this test's
        // application before any activity is created.
        Device.install(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.idle(1000);
        // Together with the next check this bounds the splash delay: nothing has started once the
        // first 1000 ms idle has run, and MainActivity has started after the second.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listsVideosOfTwoSecondsOrMoreByName() throws Exception {
        AppRun.phone();
        // Long videos are added as the media store holds them; their files need only exist.
        insert("Anchor.mp4", 65000);
        insert("Zoo.mp4", 3723000);
        MainActivity main = AppRun.boot();
        ViewGroup list = main.findViewById(R.id.recyleView);
        // Rows come sorted by title. Durations show as m:ss under an hour and h:mm:ss above it:
        // 65000 ms is 1:05, and 3723000 ms is 3723 s, that is 1 h 2 min 3 s, shown as 1:02:03.
        String[][] rows = {{"Anchor", "1:05"}, {"Beach day", "0:03"}, {"Mountain", "0:02"}, {"Zoo", "1:02:03"}};
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(list.getChildAt(i), R.id.videoTitle));
            assertEquals(rows[i][1], text(list.getChildAt(i), R.id.duration));
        }
        // Beach day's file is 12448 bytes, shown as 12.45 kB: it is divided by 1000, not 1024, and
        // rounded to two decimals.
        assertEquals("12.45 kB", text(list.getChildAt(1), R.id.videoSize));
        // Only the shape of the date is checked, so the result does not depend on the clock or
        // time zone of the run.
        assertTrue(text(list.getChildAt(1), R.id.videoDate).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Creates an empty file in AppRun.movies and writes its row straight into the media store,
     * without scanning the file. The row gets a fixed size of 2048 and a fixed date_added.
     */
    private static void insert(String name, long duration) throws Exception {
        File file = new File(AppRun.movies, name);
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("title", name.replace(".mp4", ""));
        values.put("mime_type", "video/mp4");
        values.put("duration", duration);
        values.put("_size", 2048);
        values.put("date_added", 1700000000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The id must belong to a TextView inside that row, or the cast or the getText call fails.
     */
    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
