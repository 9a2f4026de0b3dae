/*
 * Wraps an already inflated fragment_video view and finds its refresh layout, floating button and
 * list once, so the fragment reaches them by field.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mddstuddio.video_player_lite.R;

/**
 * View binding of fragment_video.
 */
public final class FragmentVideoBinding {
    public final View root;
    public final SwipeRefreshLayout refresh;
    public final FloatingActionButton fab;
    public final RecyclerView recyleView;

    private FragmentVideoBinding(View root) {
        this.root = root;
        this.refresh = root.findViewById(R.id.refresh);
        this.fab = root.findViewById(R.id.fab);
        this.recyleView = root.findViewById(R.id.recyleView);
    }

    /**
     * Does not inflate: root must already contain the three ids, or findViewById leaves those
     * fields null.
     */
    public static FragmentVideoBinding bind(View root) {
        return new FragmentVideoBinding(root);
    }
}
