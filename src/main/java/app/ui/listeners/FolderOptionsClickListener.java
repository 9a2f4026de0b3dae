/*
 * Opens a bottom sheet of actions for one video row of a FolderListAdapter: play, rename, share,
 * delete and properties. Every tap builds a new sheet, stores it in the adapter's
 * bottomSheetDialog and wires each button to a listener carrying this row's holder, position or
 * video as captured when this listener was made. The properties button goes through a
 * VideoListAdapter over the same mediaFiles list, handed the same sheet.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mddstuddio.video_player_lite.R;

import model.VideoItem;

import runtime.KotlinIntrinsics;

/**
 * Folder twin of OptionsClickListener: opens the options sheet of a folder's video row.
 */
public final class FolderOptionsClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final FolderListAdapter.FolderViewHolder holder;
    /**
     * Index into adapter.mediaFiles at the time this listener was made; rename and delete are
     * given this index.
     */
    public final int position;
    public final VideoItem video;
    /**
     * Size text handed on unchanged to the properties listener.
     */
    public final String size;

    public FolderOptionsClickListener(FolderListAdapter folderListAdapter, FolderListAdapter.FolderViewHolder folderViewHolder, int i, VideoItem videoItem, String str) {
        this.adapter = folderListAdapter;
        this.holder = folderViewHolder;
        this.position = i;
        this.video = videoItem;
        this.size = str;
    }

    @Override
    public final void onClick(View v) {
        FolderListAdapter folderListAdapter = this.adapter;
        KotlinIntrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        // Each tap replaces the adapter's sheet with a new one, so the field holds the sheet of
        // the latest tap.
        folderListAdapter.bottomSheetDialog = new BottomSheetDialog(folderListAdapter.context, R.style.BotoomTheme);
        View inflate = LayoutInflater.from(folderListAdapter.context).inflate(R.layout.video_btm_sheet, (ViewGroup) v.findViewById(R.id.btmSheet));
        ((LinearLayoutCompat) inflate.findViewById(R.id.bsPLay)).setOnClickListener(new HolderClickListener(this.holder, folderListAdapter));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_rename)).setOnClickListener(new RenameDialogClickListener(folderListAdapter, this.position));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_share)).setOnClickListener(new ScanFileClickListener(folderListAdapter, this.video));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_delete)).setOnClickListener(new FolderDeleteClickListener(folderListAdapter, this.video, this.position));
        // The properties dialog is the video list's, shown over the folder's list.
        VideoListAdapter propertiesAdapter = new VideoListAdapter(folderListAdapter.context, folderListAdapter.mediaFiles);
        // Copying the reference makes both adapters point at the sheet that is about to be shown.
        propertiesAdapter.bottomSheetDialog = folderListAdapter.bottomSheetDialog;
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_properties)).setOnClickListener(new ShowPropertiesClickListener(propertiesAdapter, this.video, this.size));
        // Content is set before show so the sheet opens with the inflated buttons already in it.
        folderListAdapter.bottomSheetDialog.setContentView(inflate);
        folderListAdapter.bottomSheetDialog.show();
    }
}
