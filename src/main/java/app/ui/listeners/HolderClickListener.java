/*
 * Forwards a click to a folder row's own item view and then closes the adapter's bottom sheet.
 * performClick runs whatever click listener that item view has, so the row's normal action happens
 * before the sheet is dismissed.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinIntrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final FolderListAdapter.FolderViewHolder holder;
    public final FolderListAdapter adapter;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        FolderListAdapter adapter = this.adapter;
        KotlinIntrinsics.checkNotNullParameter(holder, "$holder");
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        // Runs before the bottom sheet check, so the row action still happens even when that check
        // throws.
        holder.itemView.performClick();
        // Throws when the adapter's bottomSheetDialog was never assigned. Once it is set, the
        // sheet is closed.
        if (adapter.bottomSheetDialog == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        adapter.bottomSheetDialog.dismiss();
    }

    public HolderClickListener(FolderListAdapter.FolderViewHolder holder, FolderListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
