/*
 * Starts the player activity for the tapped row. The whole adapter list goes as one Gson JSON
 * string under the key "videoloist" and the tapped index under "pos", so the receiving activity
 * has to read those exact keys. The index refers to the list as it was when the row was bound.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import com.google.gson.Gson;

import runtime.KotlinIntrinsics;

public final class PlayVideoListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public PlayVideoListener(VideoListAdapter videoListAdapter, int i) {
        this.adapter = videoListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intent intent = new Intent(videoListAdapter.context, VideoPlayerActivity.class);
        intent.putExtra("videoloist", new Gson().toJson(videoListAdapter.videoList));
        intent.putExtra("pos", i);
        videoListAdapter.context.startActivity(intent);
    }
}
