/*
 * Confirms deleting a video shown in a folder list, then closes the folder adapter's options
 * sheet. Yes runs DeleteFileListener with the same video, adapter and position, and no runs the
 * shared CancelDialogListener. The sheet is read from the adapter's public bottomSheetDialog
 * field, so that field has to be set before this click arrives.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.VideoItem;

import runtime.KotlinIntrinsics;

public final class FolderDeleteClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final VideoItem video;
    /**
     * Row index captured when the listener was created and passed on to DeleteFileListener
     * unchanged.
     */
    public final int position;

    public FolderDeleteClickListener(FolderListAdapter folderListAdapter, VideoItem videoItem, int i) {
        this.adapter = folderListAdapter;
        this.video = videoItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        String str;
        FolderListAdapter folderListAdapter = this.adapter;
        VideoItem videoItem = this.video;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$folder");
        AlertDialog.Builder builder = new AlertDialog.Builder(folderListAdapter.context);
        builder.setTitle("Delete Video");
        // For a title "Trip" the message reads "Are you sure you have to Delete Trip", with
        // nothing added after the title.
        builder.setMessage(KotlinIntrinsics.stringPlus("Are you sure you have to Delete ", videoItem.title));
        builder.setPositiveButton(android.R.string.yes, new DeleteFileListener(videoItem, folderListAdapter, i));
        builder.setNegativeButton(android.R.string.no, CancelDialogListener.INSTANCE);
        // The prompt is shown before the sheet is checked, so if the check throws, the prompt is
        // already on screen.
        builder.show();
        // Throws if the adapter's bottomSheetDialog was never assigned. When it is set, it is
        // closed here.
        if (folderListAdapter.bottomSheetDialog != null) {
            BottomSheetDialog sheetDialog = folderListAdapter.bottomSheetDialog;
            if (sheetDialog != null) {
                sheetDialog.dismiss();
            } else {
                str = "bottomSheetDialog";
                KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            str = "bottomSheetDialog";
            KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }
}
