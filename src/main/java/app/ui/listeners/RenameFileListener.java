/*
 * Performs the rename chosen in the rename dialog. It builds the target path from the file's
 * parent directory, the typed text and the old extension. It renames only when the target is the
 * same file or does not exist yet. After a rename it removes the MediaStore row for the old path
 * and broadcasts a scan request for the new file. Success and failure each show a toast, and in
 * both cases the adapter is told to refresh and the dialog is closed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import runtime.KotlinIntrinsics;

public final class RenameFileListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final Dialog dialog;
    public final EditText editText;
    public final File file;
    public final int position;

    public RenameFileListener(File file, EditText editText, VideoListAdapter videoListAdapter, int i, Dialog dialog) {
        this.file = file;
        this.editText = editText;
        this.adapter = videoListAdapter;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        File file = this.file;
        EditText editText = this.editText;
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        Dialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(file, "$file");
        KotlinIntrinsics.checkNotNullParameter(editText, "$editText");
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
        String absolutePath = file.getParentFile().getAbsolutePath();
        String name = file.getName();
        KotlinIntrinsics.checkNotNullExpressionValue(name, "ext");
        // Keep the original extension, including the dot; a name without one keeps none
        int dot = name.lastIndexOf(".");
        // "clip.mp4" gives ".mp4" and "a.tar.gz" gives ".gz"; with an empty suffix the typed text
        // becomes the whole new name.
        String extension = dot < 0 ? "" : name.substring(dot);
        KotlinIntrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        // The new path is parent + "/" + typed text + old suffix. For example,
        // /sdcard/Movies/clip.mp4 with "trip" typed becomes /sdcard/Movies/trip.mp4. The text is
        // used as entered, so an empty field gives a name made only of the suffix. A name that
        // another file already has is refused, so that file is not replaced.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(absolutePath);
        stringBuilder.append("/");
        stringBuilder.append(editText.getText());
        stringBuilder.append(extension);
        File renamedFile = new File(stringBuilder.toString());
        // equals compares abstract paths, so retyping the current base name passes the check; when
        // renameTo returns false, as it can across file systems or without permission, the failure
        // branch runs.
        if ((renamedFile.equals(file) || !renamedFile.exists()) && file.renameTo(renamedFile)) {
            ContentResolver contentResolver = videoListAdapter.context.getApplicationContext().getContentResolver();
            KotlinIntrinsics.checkNotNullExpressionValue(contentResolver, "context.getApplicationCo\u2026xt().getContentResolver()");
            // The old row is removed because its path no longer exists on disk; the broadcast then
            // asks the media scanner to index the renamed file.
            contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(renamedFile));
            videoListAdapter.context.getApplicationContext().sendBroadcast(intent);
            Context context = videoListAdapter.context;
            Toast.makeText(context, "SuccessFull!", Toast.LENGTH_SHORT).show();
        } else {
            Context context = videoListAdapter.context;
            Toast.makeText(context, "Oops! rename failed", Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the rows rebind even when the rename failed.
        videoListAdapter.notifyDataSetChanged();
        videoListAdapter.notifyItemRangeChanged(i, 1, null);
        dialog.dismiss();
    }
}
