/*
 * Shows an alert with a video's name, size, duration, resolution and path, each in its own
 * paragraph. The size string is formatted for display, the resolution is read from the file with
 * MediaMetadataRetriever, and the other fields come from the VideoItem. The adapter's
 * bottomSheetDialog must be assigned, or the click ends in an exception after the alert is shown.
 */
package app.ui.listeners;

import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import runtime.KotlinIntrinsics;

import model.VideoItem;

public final class ShowPropertiesClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoItem video;
    public final String size;

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        VideoItem video = this.video;
        String size = this.size;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(video, "$video");
        KotlinIntrinsics.checkNotNullParameter(size, "$size");
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Properties");
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("Name: ");
        nameBuilder.append(video.name);
        String nameLine = nameBuilder.toString();
        // size must be a decimal byte count: Long.parseLong throws NumberFormatException for
        // anything else, such as an empty string.
        String formatFileSize = Formatter.formatFileSize(adapter.context, Long.parseLong(size));
        StringBuilder sizeBuilder = new StringBuilder();
        sizeBuilder.append("Size: ");
        sizeBuilder.append(formatFileSize);
        String sizeLine = sizeBuilder.toString();
        StringBuilder durationBuilder = new StringBuilder();
        durationBuilder.append("Duration: ");
        durationBuilder.append(video.duration);
        String durationLine = durationBuilder.toString();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // setDataSource opens the file on the calling thread and throws IllegalArgumentException
        // for a path it cannot open.
        mediaMetadataRetriever.setDataSource(video.path);
        String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            // The retriever is released once width and height are read; a key the file lacks
            // yields null, which prints as "null" in the resolution line.
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
        }
        String resolutionLine = "Resolution: " + width + 'x' + height;
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append("Path: ");
        pathBuilder.append(video.path);
        builder.setMessage(nameLine + "\n\n" + sizeLine + "\n\n" + durationLine + "\n\n" + resolutionLine + "\n\n" + pathBuilder.toString());
        builder.setPositiveButton("ok", new DismissButtonListener());
        builder.setNegativeButton("cancel", new DismissAlertListener());
        builder.show();
        if (adapter.bottomSheetDialog == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
    }

    public ShowPropertiesClickListener(VideoListAdapter adapter, VideoItem video, String size) {
        this.adapter = adapter;
        this.video = video;
        this.size = size;
    }
}
