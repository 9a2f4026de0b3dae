package app.ui.listeners;

import java.io.File;

import runtime.KotlinIntrinsics;

/**
 * Folder twin of RemoveItemRunnable: drops the deleted row from the folder's list.
 */
public final class FolderRemoveItemRunnable implements Runnable {
    public final FolderListAdapter adapter;
    public final int position;

    public FolderRemoveItemRunnable(FolderListAdapter folderListAdapter, int i) {
        this.adapter = folderListAdapter;
        this.position = i;
    }

    @Override
    public final void run() {
        FolderListAdapter folderListAdapter = this.adapter;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        // A file that is still there (the delete was declined) keeps its row.
        if (new File(folderListAdapter.mediaFiles.get(i).path).exists()) {
            return;
        }
        folderListAdapter.mediaFiles.remove(i);
        folderListAdapter.notifyItemRangeRemoved(i, 1);
        folderListAdapter.notifyDataSetChanged();
        folderListAdapter.notifyItemRangeChanged(i, 1, Integer.valueOf(folderListAdapter.mediaFiles.size()));
    }
}
