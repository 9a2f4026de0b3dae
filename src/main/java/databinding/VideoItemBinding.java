/*
 * Inflates one video_item row and keeps its thumbnail, title, size, options icon, duration and
 * date views, each found once so an adapter can fill a recycled row without new lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.R;

/**
 * View binding of video_item.
 */
public final class VideoItemBinding {
    public final View rootView;
    public final ImageView videoThumb;
    public final TextView videoTitle;
    public final TextView videoSize;
    public final ImageView videoOption;
    public final TextView duration;
    public final TextView videoDate;

    private VideoItemBinding(View rootView) {
        this.rootView = rootView;
        this.videoThumb = rootView.findViewById(R.id.videoThumb);
        this.videoTitle = rootView.findViewById(R.id.videoTitle);
        this.videoSize = rootView.findViewById(R.id.videoSize);
        this.videoOption = rootView.findViewById(R.id.videoOption);
        this.duration = rootView.findViewById(R.id.duration);
        this.videoDate = rootView.findViewById(R.id.videoDate);
    }

    /**
     * RecyclerView rows need attachToParent false, since the list attaches rows itself; with true,
     * inflate returns the parent, and the lookups would then search the parent instead of the row.
     */
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new VideoItemBinding(inflater.inflate(R.layout.video_item, parent, attachToParent));
    }
}
