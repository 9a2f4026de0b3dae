/*
 * Turns a click on an icon row into a position callback, reading the holder's current binding
 * adapter position when the click happens.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinIntrinsics;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final IconAdapter.IconViewHolder holder;
    public final IconAdapter.OnItemClickListener listener;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = holder;
        IconAdapter.OnItemClickListener listner = listener;
        KotlinIntrinsics.checkNotNullParameter(viewHolder, "this$0");
        KotlinIntrinsics.checkNotNullParameter(listner, "$listner");
        int position = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound or its item was
        // removed; such clicks are ignored.
        if (position != -1) {
            listner.onItemClick(position);
        }
    }

    public ItemPositionClickListener(IconAdapter.IconViewHolder holder, IconAdapter.OnItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
