package app.ui.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import runtime.KotlinIntrinsics;

public final class RenameFileClickListener implements View.OnClickListener {
    public final File file;
    public final EditText editText;
    public final FolderListAdapter adapter;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        File file = this.file;
        EditText editText = this.editText;
        FolderListAdapter adapter = this.adapter;
        int position = this.position;
        Dialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(file, "$file");
        KotlinIntrinsics.checkNotNullParameter(editText, "$editText");
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
        // Example: "/sdcard/Movies/clip.mp4" renamed to "trip" gives "/sdcard/Movies/trip.mp4".
        // The field text is used as typed, and the extension from the name's last "." is kept.
        String absolutePath = file.getParentFile().getAbsolutePath();
        String fileName = file.getName();
        KotlinIntrinsics.checkNotNullExpressionValue(fileName, "ext");
        // Keep the original extension after the new name; a name without one keeps none.
        int dot = fileName.lastIndexOf(".");
        String extension = dot < 0 ? "" : fileName.substring(dot);
        KotlinIntrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        StringBuilder sb = new StringBuilder();
        sb.append(absolutePath);
        sb.append("/");
        sb.append(editText.getText());
        sb.append(extension);
        File renamedFile = new File(sb.toString());
        // renameTo reports failure by returning false rather than throwing, so both outcomes are
        // handled here. A name that another file already has is refused, so it is not replaced.
        if ((renamedFile.equals(file) || !renamedFile.exists()) && file.renameTo(renamedFile)) {
            ContentResolver contentResolver = adapter.context.getApplicationContext().getContentResolver();
            KotlinIntrinsics.checkNotNullExpressionValue(contentResolver, "context.getApplicationCo\u2026xt().getContentResolver()");
            // The MediaStore row for the old path is removed first. The scan broadcast then
            // indexes the renamed file, so the old entry does not stay visible.
            contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(renamedFile));
            adapter.context.getApplicationContext().sendBroadcast(intent);
            Toast.makeText(adapter.context, "SuccessFull!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, "Oops! rename failed", Toast.LENGTH_SHORT).show();
        }
        // The list is refreshed and the dialog closed on success and on failure alike.
        adapter.notifyDataSetChanged();
        adapter.notifyItemChanged(position);
        dialog.dismiss();
    }

    public RenameFileClickListener(File file, EditText editText, FolderListAdapter adapter, int position, Dialog dialog) {
        this.file = file;
        this.editText = editText;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }
}
