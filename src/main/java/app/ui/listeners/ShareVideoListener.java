/*
 * Shares a video from the options sheet. The click asks the media scanner to scan the video's path
 * with no MIME type given. The chooser is opened later, only from ShareScanListener once the scan
 * completes, so sharing happens asynchronously after this method has returned.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.VideoItem;

import runtime.KotlinIntrinsics;

public final class ShareVideoListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoItem video;

    public ShareVideoListener(VideoListAdapter videoListAdapter, VideoItem videoItem) {
        this.adapter = videoListAdapter;
        this.video = videoItem;
    }

    @Override
    public final void onClick(View v) {
        String str;
        VideoListAdapter videoListAdapter = this.adapter;
        VideoItem videoItem = this.video;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$video");
        String title = videoItem.title;
        String path = videoItem.path;
        // title is passed on as it is, but path must be non-null before the scan is requested.
        KotlinIntrinsics.checkNotNullParameter(path, "path");
        // Scan first so that a content Uri is available for sharing
        MediaScannerConnection.scanFile(videoListAdapter.context, new String[]{path}, null, new ShareScanListener(title, videoListAdapter));
        // Only checks that the adapter's bottomSheetDialog has been assigned, and throws if it has
        // not.
        if (videoListAdapter.bottomSheetDialog != null) {
            BottomSheetDialog sheetDialog = videoListAdapter.bottomSheetDialog;
            if (sheetDialog == null) {
                str = "bottomSheetDialog";
                KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            return;
        }
        str = "bottomSheetDialog";
        KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
