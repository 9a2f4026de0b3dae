/*
 * Holds the root, name and icon views of one item_icon row; the caller passes in views it has
 * already found, and none are looked up here.
 */
package common;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of item_icon.
 */
public final class ItemIconBinding {
    public final RelativeLayout root;
    public final TextView iconName;
    public final ImageView playbackIcon;

    public ItemIconBinding(RelativeLayout root, TextView iconName, ImageView playbackIcon) {
        this.root = root;
        this.iconName = iconName;
        this.playbackIcon = playbackIcon;
    }
}
