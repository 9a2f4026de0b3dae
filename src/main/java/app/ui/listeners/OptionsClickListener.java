/*
 * Builds and shows the options bottom sheet for one row of the main video list. Each click creates
 * a new BottomSheetDialog and stores it in the adapter's bottomSheetDialog field. Each sheet
 * entry's listener later reads that field to close the sheet, so the field has to be assigned
 * before any entry can be tapped. Five entries are wired from the row's holder, position,
 * VideoItem and size text: play, rename, share, delete and properties.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mddstuddio.video_player_lite.R;

import model.VideoItem;

import runtime.KotlinIntrinsics;

public final class OptionsClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;
    public final int position;
    public final String size;
    public final VideoItem video;

    public OptionsClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.VideoViewHolder videoViewHolder, int i, VideoItem videoItem, String str) {
        this.adapter = videoListAdapter;
        this.holder = videoViewHolder;
        this.position = i;
        this.video = videoItem;
        this.size = str;
    }

    @Override
    public final void onClick(View v) {
        String str;
        VideoListAdapter videoListAdapter = this.adapter;
        VideoListAdapter.VideoViewHolder videoViewHolder = this.holder;
        int i = this.position;
        VideoItem videoItem = this.video;
        String sizeText = this.size;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        KotlinIntrinsics.checkNotNullParameter(videoItem, "$video");
        KotlinIntrinsics.checkNotNullParameter(sizeText, "$size");
        // Replaces the dialog from any earlier click; the entry listeners read the field when they
        // are clicked, so they always act on the newest sheet.
        videoListAdapter.bottomSheetDialog = new BottomSheetDialog(videoListAdapter.context, R.style.BotoomTheme);
        // The root is searched for in the clicked view's own subtree. When it is found,
        // LayoutInflater attaches the sheet layout to it and returns that root; otherwise it
        // returns the inflated layout itself, and the entries below are looked up inside the
        // returned view.
        View inflate = LayoutInflater.from(videoListAdapter.context).inflate(R.layout.video_btm_sheet, (ViewGroup) v.findViewById(R.id.btmSheet));
        ((LinearLayoutCompat) inflate.findViewById(R.id.bsPLay)).setOnClickListener(new PlayClickListener(videoViewHolder, videoListAdapter));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_rename)).setOnClickListener(new RenameDialogListener(videoListAdapter, i));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_share)).setOnClickListener(new ShareVideoListener(videoListAdapter, videoItem));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_delete)).setOnClickListener(new DeleteVideoListener(videoListAdapter, videoItem, i));
        ((LinearLayoutCompat) inflate.findViewById(R.id.btn_properties)).setOnClickListener(new ShowPropertiesClickListener(videoListAdapter, videoItem, sizeText));
        BottomSheetDialog sheetDialog = videoListAdapter.bottomSheetDialog;
        if (sheetDialog != null) {
            // The content is set before show(), so the sheet opens with all entries already wired.
            sheetDialog.setContentView(inflate);
            Dialog dialog = videoListAdapter.bottomSheetDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            str = "bottomSheetDialog";
            KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        str = "bottomSheetDialog";
        KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
