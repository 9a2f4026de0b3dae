/*
 * RecyclerView adapter for the main video list, backed by videoList, which other listeners read
 * and RemoveItemRunnable shrinks. onCreateViewHolder inflates the video-item layout with the
 * adapter's context, and VideoViewHolder keeps its six views. onBindViewHolder fills those views
 * and installs a PlayVideoListener on the row and an OptionsClickListener on its options button.
 * Those listeners capture the bind-time position, so after items are removed a rebind is needed
 * before they point at the right rows. bottomSheetDialog holds the sheet most recently built by
 * OptionsClickListener and closed by the entries it wires.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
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

public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    /**
     * Starts activities and dialogs for the listeners; RenameFileListener also reaches MediaStore
     * through its application context.
     */
    public final Context context;

    /**
     * Null until the first options click; the sheet entry listeners throw if they run before it is
     * set.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Public and mutable: PlayVideoListener serializes it, RenameDialogListener reads paths from
     * it and RemoveItemRunnable removes from it, so the adapter sees those changes directly.
     */
    public ArrayList<VideoItem> videoList;

    public VideoListAdapter(Context context, ArrayList<VideoItem> arrayList) {
        KotlinIntrinsics.checkNotNullParameter(arrayList, "allMediaList");
        this.context = context;
        this.videoList = arrayList;
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        VideoViewHolder holder = videoViewHolder;
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        VideoItem videoItem = this.videoList.get(i);
        KotlinIntrinsics.checkNotNullExpressionValue(videoItem, "allMediaList[position]");
        VideoItem item = videoItem;
        holder.titleView.setText(item.title);
        String size = this.videoList.get(i).size;
        // size must be a decimal byte count, or Long.parseLong throws NumberFormatException; the
        // raw string is also passed to the options listener for the properties entry.
        holder.sizeView.setText(Formatter.formatFileSize(this.context, Long.parseLong(size)));
        holder.durationView.setText(item.duration.toString());
        // Seconds are converted to milliseconds, e.g. "120" becomes 120000, and the result is
        // formatted in the default time zone.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(Long.parseLong(item.dateAdded) * 1000L));
        holder.dateView.setText(date);
        RequestManager requestManager = Glide.with(this.context);
        String thumbnail = item.thumbnail;
        if (requestManager != null) {
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(thumbnail).into(holder.thumbView);
            holder.itemView.setOnClickListener(new PlayVideoListener(this, i));
            // Both listeners are replaced on every bind, so a recycled holder never keeps the
            // previous row's position.
            holder.optionsView.setOnClickListener(new OptionsClickListener(this, holder, i, item, size));
            return;
        }
        throw null;
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        VideoListAdapter videoListAdapter = this;
        VideoItemBinding bind = VideoItemBinding.inflate(LayoutInflater.from(videoListAdapter.context), viewGroup, false);
        return new VideoViewHolder(bind);
    }

    @Override
    public final int getItemCount() {
        return this.videoList.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbView;
        public final TextView titleView;
        public final TextView dateView;

        public final TextView sizeView;
        public final TextView durationView;
        public final ImageView optionsView;

        public VideoViewHolder(VideoItemBinding videoItemBinding) {
            super(videoItemBinding.rootView);
            ImageView imageView = videoItemBinding.videoThumb;
            KotlinIntrinsics.checkNotNullExpressionValue(imageView, "binding.videoThumb");
            this.thumbView = imageView;
            TextView textView = videoItemBinding.videoTitle;
            KotlinIntrinsics.checkNotNullExpressionValue(textView, "binding.videoTitle");
            this.titleView = textView;
            TextView sizeText = videoItemBinding.videoSize;
            KotlinIntrinsics.checkNotNullExpressionValue(sizeText, "binding.videoSize");
            this.sizeView = sizeText;
            ImageView optionImage = videoItemBinding.videoOption;
            KotlinIntrinsics.checkNotNullExpressionValue(optionImage, "binding.videoOption");
            this.optionsView = optionImage;
            TextView durationText = videoItemBinding.duration;
            KotlinIntrinsics.checkNotNullExpressionValue(durationText, "binding.duration");
            this.durationView = durationText;
            TextView dateText = videoItemBinding.videoDate;
            KotlinIntrinsics.checkNotNullExpressionValue(dateText, "binding.videoDate");
            this.dateView = dateText;
        }
    }
}
