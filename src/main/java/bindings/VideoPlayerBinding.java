/*
 * Inflates activity_video_player and keeps its player, title, gesture overlay, gesture label and
 * icon list views, each looked up once so the player reaches them by field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.mddstuddio.video_player_lite.R;

/**
 * View binding of activity_video_player.
 */
public final class VideoPlayerBinding {
    public final View root;
    public final VideoView videoView;
    public final TextView videoTitle;
    public final ImageView gestureOverlay;
    public final TextView gestureLabel;
    public final RecyclerView iconList;

    /**
     * Private, so inflate is the only way to build one.
     */
    private VideoPlayerBinding(View root) {
        this.root = root;
        this.videoView = root.findViewById(R.id.videoView);
        this.videoTitle = root.findViewById(R.id.videoTitle);
        this.gestureOverlay = root.findViewById(R.id.gestureOverlay);
        this.gestureLabel = root.findViewById(R.id.gestureLabel);
        this.iconList = root.findViewById(R.id.iconList);
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds root itself, as VideoPlayerActivity does
        // with setContentView.
        return new VideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, null, false));
    }
}
