/*
 * Exercises MainActivity's list screen after AppRun.start, which the assertions show lists Beach
 * day and Mountain. Pulling down reloads rows from the media store, and the action bar search
 * filters titles. The options menu fires share and store intents, and tapping a row starts
 * VideoPlayerActivity with the whole list. titles flattens the shown rows into one string, so each
 * assertion checks order and content at once; VideoOptionsTest reuses it.
 */
package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;

import device.MediaScanner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Joins each row's title in layout order with a trailing ';', so two rows give "Beach
     * day;Mountain;" and an empty list gives "".
     */
    static String titles(MainActivity main) {
        ViewGroup list = main.findViewById(R.id.recyleView);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.videoTitle)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void pullDownReloadsTheList() throws Exception {
        MainActivity main = AppRun.start();
        File copy = new File(AppRun.movies, "Aurora.mp4");
        Files.copy(new File(AppRun.movies, "Beach day.mp4").toPath(), copy.toPath());
        // Scanning puts Aurora in the media store, but the shown list is not reloaded, as the next
        // check proves.
        MediaScanner.scan(main, copy.getPath());
        assertEquals("Beach day;Mountain;", titles(main));
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        long time = SystemClock.uptimeMillis();
        // A synthetic drag at x 50 from y 10 down to y 400, every event stamped with one time,
        // pulls the layout far enough to fire its refresh listener.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 50, step[1], 0));
        }
        // Aurora sorts before Beach day, so the reloaded list shows the scanned copy first.
        assertEquals("Aurora;Beach day;Mountain;", titles(main));
        // The spinner must be stopped once the reload has run.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void searchFiltersTitlesIgnoringCase() throws Exception {
        MainActivity main = AppRun.start();
        // The options menu's search item shows its SearchView in the action bar.
        SearchView search = main.findViewById(R.id.app_bar_search);
        // Passing false for submit means the list follows the typed text alone, with no query
        // submitted.
        search.setQuery("Beach", false);
        assertEquals("Beach day;", titles(main));
        // Mixed case still matches Mountain, and the empty query below brings back every row.
        search.setQuery("mOUNT", false);
        assertEquals("Mountain;", titles(main));
        search.setQuery("", false);
        assertEquals("Beach day;Mountain;", titles(main));
    }

    @Test
    public void appMenuSharesAppAndOpensPages() throws Exception {
        MainActivity main = AppRun.start();
        shadowOf(main).clickMenuItem(R.id.btn_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check out the App at: https://play.google.com/store/apps/details?id=com.mddstuddio.video_player_lite", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).clickMenuItem(R.id.privacy);
        assertEquals("https://acmeprivacy.example/2021/10/video-player-lite-privcay-policy.html", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.moreApps);
        assertEquals("market://developer?id=Acme Apps", shadowOf(main).getNextStartedActivity().getDataString());
        // With no market app, the web page opens.
        String page = "https://play.google.com/store/apps/developer?id=Acme Apps";
        // With activity checking on, Robolectric's startActivity throws when nothing resolves the
        // intent. Only the web page gets a resolver, so the market uri fails and the app falls
        // back to the page.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        shadowOf(main).clickMenuItem(R.id.moreApps);
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void rowTapPlaysThatVideo() throws Exception {
        MainActivity main = AppRun.start();
        ViewGroup list = main.findViewById(R.id.recyleView);
        // Taps the second row, Mountain.
        list.getChildAt(1).performClick();
        // Peeking leaves the intent queued, so AppRun.next can still start the player from it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pos", -1));
        // The extra holds the whole list as JSON, two entries, while pos picks the one to play.
        assertEquals(2, new Gson().fromJson(intent.getStringExtra("videoloist"), List.class).size());
        VideoPlayerActivity player = AppRun.next(main, VideoPlayerActivity.class);
        // The player loads the tapped row's file path into its VideoView and shows that video's
        // title.
        assertEquals(new File(AppRun.movies, "Mountain.mp4").getPath(), shadowOf(player.binding.videoView).getVideoPath());
        assertEquals("Mountain", player.binding.videoTitle.getText().toString());
    }
}
