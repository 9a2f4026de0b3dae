package com.mddstuddio.video_player_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.mddstuddio.video_player_lite.ui.SplashActivity;
import com.mddstuddio.video_player_lite.ui.yb.MainActivity;
import com.mddstuddio.video_player_lite.utils.AppOpenManager;

import device.Device;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app from its start on a fresh copy of the test videos, in a folder named Movies. */
public final class AppRun {
    public static File movies;

    public static MainActivity start() throws Exception {
        phone();
        return boot();
    }

    /** Installs the device stand-ins and indexes the copied videos. */
    public static void phone() throws Exception {
        AppOpenManager.isShowingAd = false;
        Device.install(RuntimeEnvironment.getApplication());
        movies = new File(Files.createTempDirectory("phone").toFile(), "Movies");
        movies.mkdirs();
        for (File video : new File(AppRun.class.getResource("/videos").toURI()).listFiles()) {
            Files.copy(video.toPath(), new File(movies, video.getName()).toPath());
        }
        Device.indexFolder(RuntimeEnvironment.getApplication(), movies);
    }

    /** Adds a copy of Mountain.mp4 named without an extension, as another app may add a video. */
    public static void videoWithoutExtension(String name) throws Exception {
        File file = new File(movies, name);
        Files.copy(new File(movies, "Mountain.mp4").toPath(), file.toPath());
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("title", name);
        row.put("mime_type", "video/mp4");
        row.put("duration", 2200);
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    /** Starts the launcher activity and lets the splash pass. */
    public static MainActivity boot() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        return next(splash, MainActivity.class);
    }

    /** Sets up the activity that the given one started last, which must be of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
