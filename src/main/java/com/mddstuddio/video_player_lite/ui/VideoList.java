/*
 * Lists the videos whose parent directory is named by the "folName" extra. It reads every video in
 * the media store sorted by display name, keeps those whose parent directory name matches, turns
 * each row into a VideoItem with a formatted duration and a content Uri built from its id, and
 * shows them through a FolderListAdapter with 0 as its third argument. Directories are matched by
 * name alone, so same-named directories under different parents show up together.
 */
package com.mddstuddio.video_player_lite.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mddstuddio.video_player_lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.listeners.FolderListAdapter;
import model.VideoItem;

/**
 * The videos of the folder named by "folName".
 */
public class VideoList extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // With a null extra, equals never matches and the list stays empty.
        String folderName = getIntent().getStringExtra("folName");
        setTitle(folderName);
        ArrayList<VideoItem> videos = new ArrayList<>();
        // A null projection returns all columns; sorting by display name gives the list its order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (!new File(path).getParentFile().getName().equals(folderName)) {
                    continue;
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Integer division truncates, so 59,999 ms gives hours 0 and shows 0:59; Locale.UK
                // keeps the digits ASCII whatever the device locale.
                int hours = duration / 3600000;
                // As the main list shows it: 1:05, or 1:02:03 with hours.
                String shownDuration = hours == 0
                        ? String.format(Locale.UK, "%d:%02d", duration / 60000 % 60, duration / 1000 % 60)
                        : String.format(Locale.UK, "%d:%02d:%02d", hours, duration / 60000 % 60, duration / 1000 % 60);
                // The content Uri is built from the row id, and VideoItem copies it into thumbnail
                // as well.
                videos.add(new VideoItem(
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString(), id,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)), shownDuration, path,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))));
            }
            // Closed after the loop, once every matching row has been copied into a VideoItem.
            cursor.close();
        }
        RecyclerView videoList = findViewById(R.id.videoList);
        videoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        videoList.setAdapter(new FolderListAdapter(videos, this, 0));
    }
}
