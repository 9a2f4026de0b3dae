/*
 * Plays one video from a list that arrives as JSON in the intent, shows its title for 3000 ms, and
 * offers a row of four icons whose clicks come back through onItemClick. The icon index picks the
 * action: a brightness dialog, an audio or subtitle track list, or a playlist sheet over the same
 * videos. A gesture detector turns mostly vertical drags into changes of the media stream volume,
 * while touches on the root go to PlayerTouchListener, which is given this activity. The track
 * lists pause playback, and onDialogCancelled starts it again.
 */
package com.mddstuddio.video_player_lite.ui;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mddstuddio.video_player_lite.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.brightness.BrightnessDialogFragment;
import app.ui.listeners.FolderListAdapter;
import app.ui.listeners.IconAdapter;
import app.ui.listeners2.AudioTrackSelectListener;
import app.ui.listeners2.DefaultTrackEnableAltListener;
import app.ui.listeners2.DefaultTrackEnableListener;
import app.ui.listeners2.HideTextViewRunnable;
import app.ui.listeners2.PlayerTouchListener;
import app.ui.listeners2.SubtitleTrackSelectListener;
import app.ui.listeners2.VideoPlayerCancelListener;
import app.ui.listeners2.VideoPlayerDismissCancelListener;
import bindings.VideoPlayerBinding;
import model.IconItem;
import model.VideoItem;

/**
 * Plays the video at "pos" of the list in "videoloist", with an icon row for brightness, audio,
 * subtitles and the playlist, and a vertical drag for the media volume.
 */
public class VideoPlayerActivity extends FragmentActivity implements IconAdapter.OnItemClickListener {
    public VideoPlayerBinding binding;
    public DefaultTrackSelector trackSelection;
    public GestureDetectorCompat gestureDetector;
    public TextView overlayText;
    public ArrayList<VideoItem> videos;
    /**
     * Index of the playing video in videos; onItemClick's parameter of the same name hides it
     * there.
     */
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        trackSelection = new DefaultTrackSelector();
        // The TypeToken subclass keeps the ArrayList<VideoItem> element type, so Gson builds
        // VideoItem objects and not maps.
        videos = new Gson().fromJson(getIntent().getStringExtra("videoloist"), new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
        // The intent must carry both extras; pos defaults to 0 and must lie inside the list.
        position = getIntent().getIntExtra("pos", 0);
        VideoItem video = videos.get(position);
        binding.videoView.setVideoPath(video.path);
        binding.videoView.start();
        // Set before the runnable is posted, so it is in place when that runnable runs 3000 ms
        // later.
        overlayText = binding.videoTitle;
        overlayText.setText(video.title);
        new Handler(Looper.getMainLooper()).postDelayed(new HideTextViewRunnable(this), 3000);

        // The order here is what onItemClick relies on: index 0 brightness, 1 audio, 2 subtitles,
        // any other the playlist; moving an entry changes which action it triggers.
        ArrayList<IconItem> icons = new ArrayList<>();
        icons.add(new IconItem("Brightness", R.drawable.ic_brightness));
        icons.add(new IconItem("Audio", R.drawable.ic_audio));
        icons.add(new IconItem("Subtitles", R.drawable.ic_subtitles));
        icons.add(new IconItem("Playlist", R.drawable.ic_playlist));
        IconAdapter iconAdapter = new IconAdapter(icons, this, null);
        // Clicks reach onItemClick only through this listener.
        iconAdapter.listener = this;
        binding.iconList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.iconList.setAdapter(iconAdapter);

        AudioManager audioManager = getSystemService(AudioManager.class);
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            // Kept as a float so drags smaller than one volume step add up across scroll events
            // instead of being rounded away each time.
            float volume;

            @Override
            public boolean onDown(MotionEvent event) {
                // Each new touch starts from the volume the system reports, so changes made
                // elsewhere are picked up; returning true lets the detector go on to report
                // scrolls.
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent event, float distanceX, float distanceY) {
                // Drags at least as wide as they are tall are not handled here.
                if (Math.abs(distanceY) <= Math.abs(distanceX)) {
                    return false;
                }
                // Dragging up the whole height goes from silent to the loudest.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // distanceY is the last y minus the new y, so it is positive when the finger moves
                // up. Example: max 15 and a root 1500 px tall, so 100 px upward adds 1; the sum is
                // clamped to 0..max.
                volume = Math.max(0, Math.min(maxVolume, volume + distanceY * maxVolume / binding.root.getHeight()));
                // Flag 0 changes the volume without the system's volume panel; the label below
                // shows the same rounded value.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume), 0);
                // The overlay and label are only made visible here.
                binding.gestureOverlay.setVisibility(View.VISIBLE);
                binding.gestureLabel.setVisibility(View.VISIBLE);
                binding.gestureLabel.setText("Volume " + Math.round(volume));
                return true;
            }
        });
        binding.root.setOnTouchListener(new PlayerTouchListener(this));
    }

    @Override
    public void onItemClick(int position) {
        // Here position is the clicked icon's index, not the video's.
        if (position == 0) {
            new BrightnessDialogFragment().show(getSupportFragmentManager(), "brightness");
        } else if (position == 1 || position == 2) {
            showTrackDialog(position == 1);
        } else {
            BottomSheetDialog playlist = new BottomSheetDialog(this, R.style.BotoomTheme);
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The playlist reuses this activity's videos list, with 1 as the third argument where
            // VideoList passes 0.
            list.setAdapter(new FolderListAdapter(videos, this, 1));
            playlist.setContentView(list);
            playlist.show();
        }
    }

    /** Lists the video's audio or text tracks, as the platform reads them from the file. */
    private void showTrackDialog(boolean audio) {
        // Playback pauses while the dialog is open; onDialogCancelled starts it again.
        binding.videoView.pause();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> languages = new ArrayList<>();
        MediaExtractor extractor = new MediaExtractor();
        try {
            // This reads the field position, the playing video, since this method has no parameter
            // of that name.
            extractor.setDataSource(videos.get(position).path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Only tracks whose MIME type starts with audio/ or text/ are listed; video tracks
                // are skipped.
                if (format.getString(MediaFormat.KEY_MIME).startsWith(audio ? "audio/" : "text/")) {
                    String language = format.getString(MediaFormat.KEY_LANGUAGE);
                    // A language code is shown by its display name in the device locale; a track
                    // without one gets a number counted among the listed tracks only. Example:
                    // tracks video, audio without language, audio "fr" give "Audio Track 1" and
                    // "French" on an English device.
                    labels.add(language != null ? new Locale(language).getDisplayLanguage()
                            : (audio ? "Audio Track " : "Subtitle Track ") + (labels.size() + 1));
                    // languages stays parallel to labels, index for index, holding null where the
                    // file gives no language.
                    languages.add(language);
                }
            }
        } catch (IOException e) {
            // A file the platform can't read lists no tracks.
        } finally {
            // Released on every path, including a failed read.
            extractor.release();
        }
        // With no tracks listed, the dialog shows only its title and the disable button.
        new AlertDialog.Builder(this)
                .setTitle(audio ? "Select Audio" : "Select Subtitles")
                .setItems(labels.toArray(new String[0]), audio
                        ? new AudioTrackSelectListener(this, labels, languages)
                        : new SubtitleTrackSelectListener(this, labels, languages))
                .setPositiveButton(audio ? "Disable Audio" : "Disable Subtitles", audio
                        ? new DefaultTrackEnableListener(this)
                        : new DefaultTrackEnableAltListener(this))
                .setOnCancelListener(audio
                        ? new VideoPlayerCancelListener(this)
                        : new VideoPlayerDismissCancelListener(this))
                .show();
    }

    /**
     * Resumes the playback that showTrackDialog paused.
     */
    public void onDialogCancelled() {
        binding.videoView.start();
    }
}
