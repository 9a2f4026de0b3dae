/*
 * Opens the VideoList screen for a folder when its row is clicked, passing the folder name under
 * the "folName" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.mddstuddio.video_player_lite.ui.VideoList;

import runtime.KotlinIntrinsics;

public final class OpenFolderClickListener implements View.OnClickListener {
    public final FolderNameAdapter.FolderNameViewHolder holder;
    public final String folderName;

    @Override
    public final void onClick(View view) {
        FolderNameAdapter.FolderNameViewHolder holder = this.holder;
        String folderName = this.folderName;
        KotlinIntrinsics.checkNotNullParameter(holder, "$holder");
        KotlinIntrinsics.checkNotNullParameter(folderName, "$folderName");
        // The intent and the start call both use the context of the holder's folderLayout view, so
        // no separate context is kept.
        Intent intent = new Intent(holder.folderLayout.getContext(), VideoList.class);
        intent.putExtra("folName", folderName);
        holder.folderLayout.getContext().startActivity(intent);
    }

    public OpenFolderClickListener(FolderNameAdapter.FolderNameViewHolder holder, String folderName) {
        this.holder = holder;
        this.folderName = folderName;
    }
}
