/*
 * Deletes one video from a folder list after the user confirms. It finds the file's MediaStore id
 * by its absolute path and builds a video content Uri from that id. On API 30 and above it
 * launches the system delete confirmation through the adapter's context, which must then be an
 * Activity, and on API 29 and above it schedules FolderRemoveItemRunnable to drop the row later.
 * At every API level it then tries to delete the file directly, and only if that succeeds does it
 * notify the adapter and show a toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

import runtime.KotlinIntrinsics;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final FolderListAdapter adapter;
    public final VideoItem video;
    public final int position;

    /**
     * The position is fixed when the listener is created, so it is the row index as it was at bind
     * time.
     */
    public DeleteFileListener(VideoItem videoItem, FolderListAdapter folderListAdapter, int i) {
        this.video = videoItem;
        this.adapter = folderListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoItem videoItem = this.video;
        FolderListAdapter folderListAdapter = this.adapter;
        int position = this.position;
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$folder");
        KotlinIntrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        File file = new File(videoItem.path);
        String absolutePath = file.getAbsolutePath();
        KotlinIntrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        Context applicationContext = folderListAdapter.context.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext, "context.getApplicationContext()");
        ContentResolver contentResolver = applicationContext.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // Look up the MediaStore id of the file
        Cursor query = contentResolver.query(contentUri, new String[]{"_id"}, "_data" + "=?", new String[]{absolutePath}, null);
        // Stays 0 when the cursor is null or has no rows; each matching row overwrites it, so with
        // duplicate rows the last row's id wins.
        long id = 0;
        if (query != null) {
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("_id"));
                KotlinIntrinsics.checkNotNullExpressionValue(string, "cursor.getString(idIndex)");
                id = Long.parseLong(string);
            }
            query.close();
        }
        // The id from the Files table is reused under the video collection Uri; for example, id 42
        // gives that collection Uri with the segment 42 appended.
        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id);
        KotlinIntrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        \u2026                        )");
        ArrayList<Uri> uriList = new ArrayList<>();
        uriList.add(withAppendedId);
        // On API 29 exactly, no confirmation is launched and only the delayed removal below is
        // scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Scoped storage: ask the user to confirm the deletion
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(folderListAdapter.context.getContentResolver(), uriList);
                KotlinIntrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(cont\u2026ntentResolver(), uriList)");
                try {
                    Bundle bundle = new Bundle();
                    // The cast requires the adapter's context to be an Activity; any other Context
                    // throws ClassCastException, which the catch below does not handle.
                    Activity activity = (Activity) folderListAdapter.context;
                    IntentSender intentSender = createDeleteRequest.getIntentSender();
                    Intent fillInIntent = new Intent();
                    // Request code 101 routes the user's answer to that activity's result
                    // callback; a SendIntentException is ignored and execution continues with the
                    // direct delete below.
                    activity.startIntentSenderForResult(intentSender, 101, fillInIntent, 1, 1, 2, bundle);
                } catch (IntentSender.SendIntentException unused) {
                }
            }
            // On API 29 and above, this is posted after 2000 ms whether or not the user confirms;
            // it drops the row only if the file is gone by then. The Handler uses the current
            // thread's looper.
            new Handler().postDelayed(new FolderRemoveItemRunnable(folderListAdapter, position), 2000);
        }
        // delete() is tried only when the file still exists, and the row notification and toast
        // happen only when it returns true.
        if (file.exists() && file.delete()) {
            folderListAdapter.notifyItemRangeRemoved(position, 1);
            Context context = folderListAdapter.context;
            Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
