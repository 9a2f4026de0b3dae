/*
 * Asks the media scanner to scan one video's path and passes the video name and adapter to
 * ScanCompletedListener for when it finishes.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.view.View;

import runtime.KotlinIntrinsics;

import model.VideoItem;

public final class ScanFileClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final VideoItem video;

    @Override
    public final void onClick(View view) {
        FolderListAdapter adapter = this.adapter;
        VideoItem videoItem = this.video;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$folder");
        String name = videoItem.name;
        String path = videoItem.path;
        KotlinIntrinsics.checkNotNullParameter(path, "path");
        // scanFile returns at once and the callback runs later, when scanning ends; the null mime
        // type lets the scanner infer it from the file.
        MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null, new ScanCompletedListener(name, adapter));
        // Throws when bottomSheetDialog was never assigned; by then the scan has already been
        // requested.
        if (adapter.bottomSheetDialog == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
    }

    public ScanFileClickListener(FolderListAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }
}
