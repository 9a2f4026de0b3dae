package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mddstuddio.video_player_lite.R;

import runtime.KotlinIntrinsics;

/**
 * Opens a share chooser once the media scan of the video has finished, using the Uri that the scan
 * reports.
 */
public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoListAdapter adapter;
    public final String title;

    /**
     * The first argument becomes the subject and title text. ShareVideoListener passes the video
     * title here, not a file path.
     */
    public ShareScanListener(String title, VideoListAdapter videoListAdapter) {
        this.title = title;
        this.adapter = videoListAdapter;
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        String title = this.title;
        VideoListAdapter videoListAdapter = this.adapter;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", title);
        intent.putExtra("android.intent.extra.TITLE", title);
        // The Uri may be null if the scan found nothing. It is put into the extras as is.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        Context context = videoListAdapter.context;
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.str_share_this_video)));
    }
}
