/*
 * RecyclerView adapter for the videos of one folder, backed by the mutable mediaFiles list.
 * onCreateViewHolder inflates the video-item layout and FolderViewHolder keeps its six views.
 * onBindViewHolder fills them from the VideoItem at the position, loads the thumbnail through
 * Glide and installs a PlayVideoClickListener on the row. In mode 0 it also installs an options
 * listener that captures the position; the delete listeners later read the public context and
 * bottomSheetDialog fields.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import databinding.VideoItemBinding;

import model.VideoItem;

import runtime.KotlinIntrinsics;

public final class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderViewHolder> {
    /**
     * Used for Glide, size formatting and the delete listeners, which cast it to an Activity on
     * API 30 and above.
     */
    public final Context context;
    /**
     * Never assigned in this class; FolderDeleteClickListener reads it and throws when it is null.
     */
    public BottomSheetDialog bottomSheetDialog;
    public ArrayList<VideoItem> mediaFiles;
    /**
     * 0 enables the per-row options button and any other value hides it; in this class it is set
     * only by the constructor.
     */
    public int mode;

    public FolderListAdapter(ArrayList<VideoItem> mediaFiles, Context context, int i) {
        this.mediaFiles = mediaFiles;
        this.context = context;
        this.mode = i;
    }

    @Override
    public final void onBindViewHolder(FolderViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = holder;
        KotlinIntrinsics.checkNotNullParameter(folderViewHolder, "holder");
        VideoItem videoItem = this.mediaFiles.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(videoItem, "medialFiles[position]");
        VideoItem item = videoItem;
        folderViewHolder.titleView.setText(this.mediaFiles.get(position).title);
        // dateAdded is a decimal count of seconds scaled to milliseconds, e.g. "60" becomes 60000;
        // Long.parseLong throws NumberFormatException on an empty or non-numeric value, and the
        // pattern uses the default locale and time zone.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(Long.parseLong(item.dateAdded) * 1000L));
        folderViewHolder.dateView.setText(date);
        String size = this.mediaFiles.get(position).size;
        // size is a byte count string parsed the same way before formatting, so a non-numeric size
        // also makes the bind throw.
        folderViewHolder.sizeView.setText(Formatter.formatFileSize(this.context, Long.parseLong(size)));
        folderViewHolder.durationView.setText(item.duration);
        // Options are only available in the editable mode
        if (this.mode == 0) {
            folderViewHolder.optionsView.setOnClickListener(new FolderOptionsClickListener(this, folderViewHolder, position, item, size));
        } else {
            // Holders are recycled, but because this class sets mode only at construction, every
            // row takes the same branch and a hidden button never has to be shown again.
            folderViewHolder.optionsView.setVisibility(View.GONE);
        }
        RequestManager requestManager = Glide.with(this.context);
        String thumbnail = item.thumbnail;
        if (requestManager != null) {
            // Glide loads the thumbnail string asynchronously into thumbView and replaces any
            // earlier request tied to that recycled view.
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(thumbnail).into(folderViewHolder.thumbView);
            folderViewHolder.itemView.setOnClickListener(new PlayVideoClickListener(this, position));
            return;
        }
        throw null;
    }

    @Override
    public final FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        VideoItemBinding bind = VideoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FolderViewHolder(bind);
    }

    @Override
    public final int getItemCount() {
        return this.mediaFiles.size();
    }

    /**
     * Keeps direct references to the binding's views, so each bind skips the view lookups.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final ImageView optionsView;
        public final TextView sizeView;
        public final ImageView thumbView;
        public final TextView durationView;

        public FolderViewHolder(VideoItemBinding binding) {
            super(binding.rootView);
            TextView textView = binding.videoTitle;
            KotlinIntrinsics.checkNotNullExpressionValue(textView, "binding.videoTitle");
            this.titleView = textView;
            TextView dateText = binding.videoDate;
            KotlinIntrinsics.checkNotNullExpressionValue(dateText, "binding.videoDate");
            this.dateView = dateText;
            ImageView imageView = binding.videoOption;
            KotlinIntrinsics.checkNotNullExpressionValue(imageView, "binding.videoOption");
            this.optionsView = imageView;
            TextView sizeText = binding.videoSize;
            KotlinIntrinsics.checkNotNullExpressionValue(sizeText, "binding.videoSize");
            this.sizeView = sizeText;
            ImageView thumbImage = binding.videoThumb;
            KotlinIntrinsics.checkNotNullExpressionValue(thumbImage, "binding.videoThumb");
            this.thumbView = thumbImage;
            TextView durationText = binding.duration;
            KotlinIntrinsics.checkNotNullExpressionValue(durationText, "binding.duration");
            this.durationView = durationText;
        }
    }
}
