/*
 * Shows one row per folder name from the list it is given: each holder inflates folder_item, and
 * each bind fills in the name and sets an OpenFolderClickListener built with that holder and name.
 * The list is read live by getItemCount and onBindViewHolder, so code that changes folderNames
 * must also notify the adapter.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mddstuddio.video_player_lite.R;

import java.util.ArrayList;

import runtime.KotlinIntrinsics;

/**
 * Adapter for the names of the folders that hold videos. A tap opens the folder's video list.
 */
public final class FolderNameAdapter extends RecyclerView.Adapter<FolderNameAdapter.FolderNameViewHolder> {
    public final Context context;
    /**
     * The caller's list itself is kept, so later changes to it show up after a notify call.
     */
    public final ArrayList<String> folderNames;

    public FolderNameAdapter(Context context, ArrayList<String> folderNames) {
        this.context = context;
        this.folderNames = folderNames;
    }

    @Override
    public final FolderNameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent only supplies layout params; attachToRoot is false because RecyclerView
        // attaches the holder's view itself.
        return new FolderNameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.folder_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(FolderNameViewHolder holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        String folderName = this.folderNames.get(position);
        holder.nameView.setText(folderName);
        // A new listener is set on every bind because a recycled holder may now show another
        // folder, and the old listener would carry the old name.
        holder.folderLayout.setOnClickListener(new OpenFolderClickListener(holder, folderName));
    }

    @Override
    public final int getItemCount() {
        return this.folderNames.size();
    }

    public static final class FolderNameViewHolder extends RecyclerView.ViewHolder {
        public final View folderLayout;
        public final TextView nameView;

        public FolderNameViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, not once per bind.
            this.folderLayout = view.findViewById(R.id.folderLayout);
            this.nameView = view.findViewById(R.id.folderName);
        }
    }
}
