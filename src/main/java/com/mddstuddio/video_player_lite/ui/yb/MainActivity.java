/*
 * Collects the names of the directories that hold videos, each name once, shows them through
 * FolderNameAdapter, and adds a VideoFragment to the container. Only the path column is queried,
 * and its sort by path decides the order in which names are first seen.
 */
package com.mddstuddio.video_player_lite.ui.yb;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mddstuddio.video_player_lite.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.listeners.FolderNameAdapter;
import app.video.VideoFragment;

/**
 * The names of the folders that hold videos, and the list of all videos below them.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<String> folderNames = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATA + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only one asked for. Entries are keyed by directory name
                // alone, so same-named directories under different parents share one entry, just
                // as VideoList matches by name.
                String folderName = new File(cursor.getString(0)).getParentFile().getName();
                // contains keeps each name once, in first-seen order.
                if (!folderNames.contains(folderName)) {
                    folderNames.add(folderName);
                }
            }
            cursor.close();
        }
        RecyclerView folderList = findViewById(R.id.folderList);
        folderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        folderList.setAdapter(new FolderNameAdapter(this, folderNames));
        getSupportFragmentManager().add(R.id.container, new VideoFragment(), "videos");
    }
}
