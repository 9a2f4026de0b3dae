/*
 * Shows icon items, each a name and an image, in a RecyclerView and reports clicks by row
 * position. onCreateViewHolder inflates the item layout and binds its two child views by hand, and
 * onBindViewHolder fills them from the list. Each holder routes item clicks through
 * ItemPositionClickListener to the adapter's OnItemClickListener. The listener field must be
 * assigned before the first holder is created.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mddstuddio.video_player_lite.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import common.ItemIconBinding;
import runtime.KotlinIntrinsics;

import model.IconItem;

public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    public final Context context;
    public final ArrayList<IconItem> list;
    public OnItemClickListener listener;

    /**
     * Receives the adapter position of the clicked row; positions that are no longer bound are
     * filtered out before it is called.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_icon, parent, false);
        // missingId tracks the view being looked up, so the exception below names the first
        // required child that the layout lacks.
        int missingId = R.id.iconName;

        TextView iconName = (TextView) ViewBindings.findChildViewById(view, R.id.iconName);
        if (iconName != null) {
            missingId = R.id.playbackIcon;

            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.playbackIcon);
            if (imageView != null) {
                ItemIconBinding binding = new ItemIconBinding((RelativeLayout) view, iconName, imageView);
                OnItemClickListener onItemClickListener = this.listener;
                if (onItemClickListener != null) {
                    return new IconViewHolder(binding, onItemClickListener);
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
        // Reached when either lookup fails: for example, if iconName exists but playbackIcon does
        // not, missingId is already R.id.playbackIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(IconViewHolder viewHolder, int position) {
        IconViewHolder iconVH = viewHolder;
        KotlinIntrinsics.checkNotNullParameter(iconVH, "holder");
        IconItem item = this.list.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(item, "list[position]");
        iconVH.nameView.setText(item.name);
        Integer icon = item.icon;
        // The icon is an Integer passed to Glide, which loads it as a resource id into the
        // holder's image view.
        Glide.with(this.context).load(icon).into(iconVH.icon);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public final ImageView icon;

        public IconViewHolder(ItemIconBinding binding, OnItemClickListener listener) {
            super(binding.root);
            ImageView imageView = binding.playbackIcon;
            KotlinIntrinsics.checkNotNullExpressionValue(imageView, "binding.playbackIcon");
            icon = imageView;
            TextView textView = binding.iconName;
            KotlinIntrinsics.checkNotNullExpressionValue(textView, "binding.iconName");
            nameView = textView;
            // The click listener captures this holder, so the position is read at click time
            // rather than at bind time.
            itemView.setOnClickListener(new ItemPositionClickListener(this, listener));
        }
    }

    public IconAdapter(ArrayList<IconItem> list, Context context, View.OnClickListener listener) {
        KotlinIntrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.context = context;
    }
}
