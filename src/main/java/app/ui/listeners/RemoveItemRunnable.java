package app.ui.listeners;

import java.io.File;

import runtime.KotlinIntrinsics;

public final class RemoveItemRunnable implements Runnable {
    public final VideoListAdapter adapter;
    public final int position;

    public RemoveItemRunnable(VideoListAdapter videoListAdapter, int i) {
        this.adapter = videoListAdapter;
        this.position = i;
    }

    @Override
    public final void run() {
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        // Removes the entry at the captured position, and throws IndexOutOfBoundsException if the
        // list has since shrunk past it. A file that is still there (the delete was declined)
        // keeps its row. The size passed below is the count after removal.
        if (new File(videoListAdapter.videoList.get(i).path).exists()) {
            return;
        }
        videoListAdapter.videoList.remove(i);
        videoListAdapter.notifyItemRangeRemoved(i, 1);
        videoListAdapter.notifyDataSetChanged();
        videoListAdapter.notifyItemRangeChanged(i, 1, Integer.valueOf(videoListAdapter.videoList.size()));
    }
}
