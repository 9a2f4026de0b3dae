/*
 * Deletes a video file from a dialog button and updates the list adapter for its row. It looks up
 * the file's MediaStore row id by path and builds a video content URI from it. On API 30 and up it
 * asks the system to confirm deleting that URI, and on API 29 and up it posts a delayed row
 * removal. Separately, it deletes the file directly and, when that succeeds, notifies the adapter
 * and shows a toast.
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

import runtime.KotlinIntrinsics;

import model.VideoItem;

/**
 * Holds the item, its adapter and the row position fixed at creation; the position is not re-read
 * at click time, so it names the row as it was when the listener was built.
 */
public final class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    public final VideoItem video;
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VideoItem video = this.video;
        VideoListAdapter adapter = this.adapter;
        int position = this.position;
        KotlinIntrinsics.checkNotNullParameter(video, "$video");
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        File file = new File(video.path);
        String absolutePath = file.getAbsolutePath();
        KotlinIntrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        Context applicationContext = adapter.context.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext, "context.getApplicationContext()");
        ContentResolver contentResolver = applicationContext.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // Selects only the _id column of rows whose _data path equals the file's absolute path;
        // query may return null, which the next check handles.
        Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, KotlinIntrinsics.stringPlus("_data", "=?"), new String[]{absolutePath}, null);
        long id = 0;
        if (cursor != null) {
            // Each matching row overwrites id, so with several matches the last one wins; with
            // none, id stays 0 and the URI below ends in 0.
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex("_id"));
                KotlinIntrinsics.checkNotNullExpressionValue(string, "cursor.getString(idIndex)");
                id = Long.parseLong(string);
            }
            cursor.close();
        }
        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id);
        KotlinIntrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        \u2026                        )");
        ArrayList<Uri> uriList = new ArrayList<>();
        uriList.add(withAppendedId);
        // On API 29 and up the row is removed from the adapter after 2000 ms, if the file is gone
        // by then. Only API 30 and up also launches the system delete confirmation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Scoped storage: ask the user to confirm the deletion.
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(adapter.context.getContentResolver(), uriList);
                KotlinIntrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(cont\u2026ntentResolver(), uriList)");
                try {
                    Bundle bundle = new Bundle();
                    // The cast requires the adapter's context to be an Activity, or
                    // ClassCastException is thrown here; request code 101 identifies the result in
                    // that activity.
                    Activity activity = (Activity) adapter.context;
                    IntentSender intentSender = createDeleteRequest.getIntentSender();
                    Intent intent = new Intent();
                    activity.startIntentSenderForResult(intentSender, 101, intent, 1, 1, 2, bundle);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
            // The delayed removal is posted whether or not the confirmation could be launched; it
            // keeps the row when the file is still there then.
            new Handler().postDelayed(new RemoveItemRunnable(adapter, position), 2000);
        }
        // Direct deletion runs on every API level after the steps above; exists() is checked
        // first, so a file that is already gone gives no toast and no notification.
        if (file.exists() && file.delete()) {
            adapter.notifyItemRemoved(position);
            Toast.makeText(adapter.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    public DeleteVideoClickListener(VideoItem video, VideoListAdapter adapter, int position) {
        this.video = video;
        this.adapter = adapter;
        this.position = position;
    }
}
