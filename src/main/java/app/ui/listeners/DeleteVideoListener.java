/*
 * Opens the confirmation dialog for deleting a video from the main list, then closes the options
 * sheet. The video, adapter and row position are passed unchanged to the positive button's
 * listener. The sheet is read from the adapter's bottomSheetDialog, which OptionsClickListener
 * assigns just before it shows the sheet, so this handler depends on that order.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.VideoItem;

import runtime.KotlinIntrinsics;

/**
 * Delete entry of the options sheet. The positive button runs DeleteVideoClickListener and the
 * negative button runs the shared CancelDialogListener.
 */
public final class DeleteVideoListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoItem video;
    public final int position;

    /**
     * Stores the values onClick needs; position is the adapter index at the time the sheet was
     * built.
     */
    public DeleteVideoListener(VideoListAdapter videoListAdapter, VideoItem videoItem, int i) {
        this.adapter = videoListAdapter;
        this.video = videoItem;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        String str;
        VideoListAdapter videoListAdapter = this.adapter;
        VideoItem videoItem = this.video;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$video");
        AlertDialog.Builder builder = new AlertDialog.Builder(videoListAdapter.context);
        builder.setTitle("Delete Video");
        // The title is appended with no separator or punctuation; for example, a title "Beach"
        // gives "Are you sure you have to Delete Beach".
        builder.setMessage(KotlinIntrinsics.stringPlus("Are you sure you have to Delete ", videoItem.title));
        builder.setPositiveButton(android.R.string.yes, new DeleteVideoClickListener(videoItem, videoListAdapter, i));
        builder.setNegativeButton(android.R.string.no, CancelDialogListener.INSTANCE);
        // show() returns at once, so the prompt stays on screen while the sheet beneath it is
        // dismissed.
        builder.show();
        // Throws if the adapter's bottomSheetDialog was never assigned. The confirmation dialog
        // has already been built by the time the sheet is closed.
        if (videoListAdapter.bottomSheetDialog != null) {
            BottomSheetDialog sheetDialog = videoListAdapter.bottomSheetDialog;
            if (sheetDialog == null) {
                str = "bottomSheetDialog";
                KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            sheetDialog.dismiss();
            return;
        }
        str = "bottomSheetDialog";
        KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
