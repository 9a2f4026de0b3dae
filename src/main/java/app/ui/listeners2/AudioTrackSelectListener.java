/*
 * Handles a tap on an audio track choice in a dialog by confirming it in a Snackbar and pointing
 * the activity's ExoPlayer track selector at the language chosen. audioList gives the label shown
 * and audioTrack the language at the same position, so both lists must line up with the dialog
 * items.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import bindings.VideoPlayerBinding;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.snackbar.Snackbar;
import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import java.util.ArrayList;

import runtime.KotlinIntrinsics;

public final class AudioTrackSelectListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity videoPlayerActivity;
    public final ArrayList audioList;
    public final ArrayList audioTrack;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        ArrayList audioList = this.audioList;
        ArrayList audioTrack = this.audioTrack;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        KotlinIntrinsics.checkNotNullParameter(audioList, "$audioList");
        KotlinIntrinsics.checkNotNullParameter(audioTrack, "$audioTrack");
        VideoPlayerBinding binding = videoPlayerActivity.binding;
        // An unset binding ends the click with an exception before anything is shown or changed;
        // the throw null line also ensures this if the helper returns.
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // which indexes both lists, so a position past either list throws
        // IndexOutOfBoundsException. The Snackbar stays up for 3000 ms.
        Snackbar.make(binding.root, KotlinIntrinsics.stringPlus((String) audioList.get(which), " Selected"), 3000).show();
        DefaultTrackSelector trackSelection = videoPlayerActivity.trackSelection;
        if (trackSelection == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("trackSelection");
            throw null;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelection.buildUponParameters();
        // Turns track type 1 back on, the same type DefaultTrackEnableListener disables, before
        // setting the language preference.
        builder.setTrackTypeDisabled(1, false);
        String track = (String) audioTrack.get(which);
        // A null language entry sets an empty preference list rather than a one-element array
        // holding null.
        if (track == null) {
            builder.setPreferredAudioLanguages(new String[0]);
        } else {
            builder.setPreferredAudioLanguages(new String[]{track});
        }
        // Playback is not affected until the rebuilt parameters are applied here.
        trackSelection.setParameters(builder);
    }

    public AudioTrackSelectListener(VideoPlayerActivity videoPlayerActivity, ArrayList audioList, ArrayList audioTrack) {
        this.videoPlayerActivity = videoPlayerActivity;
        this.audioList = audioList;
        this.audioTrack = audioTrack;
    }
}
