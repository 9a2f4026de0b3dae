package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import runtime.KotlinIntrinsics;

/**
 * Play entry of the options sheet.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;

    public PlayClickListener(VideoListAdapter.VideoViewHolder videoViewHolder, VideoListAdapter videoListAdapter) {
        this.holder = videoViewHolder;
        this.adapter = videoListAdapter;
    }

    @Override
    public final void onClick(View v) {
        String str;
        VideoListAdapter.VideoViewHolder videoViewHolder = this.holder;
        VideoListAdapter videoListAdapter = this.adapter;
        KotlinIntrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        // Delegates to the click listener on holder.itemView. onBindViewHolder puts a
        // PlayVideoListener there, so playback starts the same way as tapping the row.
        videoViewHolder.itemView.performClick();
        // Throws if the adapter's bottomSheetDialog was never assigned. Otherwise the sheet is
        // closed.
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
