/*
 * When the media scanner finishes a file, offers the Uri it reports to other apps through a share
 * chooser, with the video's name as both subject and title. The chooser is started from the
 * adapter's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mddstuddio.video_player_lite.R;

import runtime.KotlinIntrinsics;

/**
 * Folder twin of ShareScanListener: opens a share chooser with the Uri the scan reports.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String name;
    public final FolderListAdapter adapter;

    public ScanCompletedListener(String name, FolderListAdapter folderListAdapter) {
        this.name = name;
        this.adapter = folderListAdapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FolderListAdapter folderListAdapter = this.adapter;
        KotlinIntrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", this.name);
        intent.putExtra("android.intent.extra.TITLE", this.name);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // NEW_DOCUMENT opens the chosen share target as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        Context context = folderListAdapter.context;
        // The chooser title comes from string resources, so it follows the device language.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.str_share_this_video)));
    }
}
