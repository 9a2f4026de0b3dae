// Stand-in for AndroidX RecyclerView: a plain LinearLayout list that creates and binds a holder per item and rebuilds on every change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every change to the adapter removes all rows and creates and binds a fresh holder for each
 * item. Rows are not recycled and the list does not scroll.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private static final int NO_POSITION = -1;

    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOrientation(LinearLayout.VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
        }
        rebuild();
    }

    /**
     * Only a hint for a recycling list; this list rebuilds all its rows on every change anyway.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    private void rebuild() {
        for (ViewHolder holder : holders) {
            holder.bindingAdapterPosition = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        boolean reverseLayout = false;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            setOrientation(linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? LinearLayout.HORIZONTAL
                    : LinearLayout.VERTICAL);
            reverseLayout = linearLayoutManager.getReverseLayout();
        }
        if (adapter != null) {
            addRows(adapter, reverseLayout);
        }
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter, boolean reverseLayout) {
        int itemCount = adapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            // The private position field is reached through ViewHolder, not through the type variable.
            ViewHolder row = holder;
            row.bindingAdapterPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(row);
            addView(row.itemView, reverseLayout ? 0 : getChildCount());
        }
    }

    /**
     * Places the rows; LinearLayoutManager is the only kind.
     */
    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    /**
     * The lists an adapter is attached to. Each change rebuilds all of them.
     */
    public static final class AdapterDataObservable extends Observable<RecyclerView> {

        /**
         * All items changed.
         */
        public void notifyChanged() {
            rebuildAll();
        }

        /**
         * itemCount items from positionStart changed.
         */
        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebuildAll();
        }

        /**
         * itemCount items from positionStart were removed.
         */
        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            rebuildAll();
        }

        private void rebuildAll() {
            List<RecyclerView> recyclerViews;
            synchronized (mObservers) {
                recyclerViews = new ArrayList<>(mObservers);
            }
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int bindingAdapterPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The position this holder was bound at, or -1 once its list has been rebuilt.
         */
        public final int getBindingAdapterPosition() {
            return bindingAdapterPosition;
        }
    }
}
