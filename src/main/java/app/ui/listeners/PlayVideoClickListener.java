/*
 * Starts the video player for one entry of a folder adapter's media list, passing the whole list
 * and the chosen index.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

import com.google.gson.Gson;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        FolderListAdapter adapter = this.adapter;
        int position = this.position;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        Gson gsonConverter = new Gson();
        // The full list is sent as one Gson JSON string under "videoloist", with the index under
        // "pos".
        intent.putExtra("videoloist", gsonConverter.toJson(adapter.mediaFiles));
        intent.putExtra("pos", position);
        adapter.context.startActivity(intent);
        // In mode 1 the current screen closes after the player starts, which requires the
        // adapter's context to be an Activity.
        if (adapter.mode == 1) {
            ((Activity) adapter.context).finish();
        }
    }

    public PlayVideoClickListener(FolderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
