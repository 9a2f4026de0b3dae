// Stands in for the phone's media scanner under Robolectric: indexes one file into the media
// store (MediaStoreProvider) and tells Robolectric's MediaMetadataRetriever, MediaExtractor and
// MediaPlayer shadows what the platform would read from that file.
package device;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MediaBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public final class MediaScanner {
    private MediaScanner() {}

    private static final Map<String, String> MIME = Map.of(
            "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "mov", "video/quicktime",
            "mkv", "video/x-matroska", "webm", "video/webm");
    /** Sample entry type in the MP4 -> MIME type as MediaExtractor reports it. */
    private static final Map<String, String> CODEC = Map.of(
            "avc1", "video/avc", "avc3", "video/avc", "hvc1", "video/hevc", "hev1", "video/hevc",
            "mp4v", "video/mp4v-es", "s263", "video/3gpp", "mp4a", "audio/mp4a-latm",
            "samr", "audio/3gpp", "tx3g", "text/3gpp-tt", "wvtt", "text/vtt");

    /** Whether a file name has one of the video extensions the scanner knows. */
    public static boolean isVideo(String name) {
        return MIME.containsKey(extension(name));
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
      * Indexes one file (replacing any row with the same _data) and returns its uri under
      * MediaStore.Video.Media.getContentUri("external"), or null when the file does not exist.
      */
    public static Uri scan(Context context, String path) {
        File file = new File(path).getAbsoluteFile();
        String data = file.getPath();
        Uri files = MediaStore.Files.getContentUri("external");
        context.getContentResolver().delete(files, "_data = ?", new String[] {data});
        if (!file.isFile()) return null;

        String name = file.getName();
        String ext = extension(name);
        ContentValues v = new ContentValues();
        v.put("_data", data);
        v.put("_display_name", name);
        v.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("mime_type", MIME.getOrDefault(ext, "application/octet-stream"));
        v.put("_size", file.length());
        v.put("date_added", file.lastModified() / 1000);

        Long durationMs = null;
        Integer width = null, height = null;
        List<MediaFormat> tracks = new ArrayList<>();
        if (ext.equals("mp4") || ext.equals("m4v") || ext.equals("3gp") || ext.equals("mov")) {
            try (IsoFile iso = new IsoFile(file)) {
                MovieHeaderBox mvhd = iso.getMovieBox().getMovieHeaderBox();
                durationMs = mvhd.getDuration() * 1000 / mvhd.getTimescale();
                for (TrackBox trak : iso.getMovieBox().getBoxes(TrackBox.class)) {
                    MediaFormat f = trackFormat(trak);
                    if (f == null) continue;
                    tracks.add(f);
                    if (width == null && f.containsKey(MediaFormat.KEY_WIDTH)) {
                        width = f.getInteger(MediaFormat.KEY_WIDTH);
                        height = f.getInteger(MediaFormat.KEY_HEIGHT);
                    }
                }
            } catch (Exception e) { // not a readable MP4: indexed without media details
                durationMs = null;
                width = height = null;
                tracks.clear();
            }
        }
        v.put("duration", durationMs);
        v.put("width", width);
        v.put("height", height);
        Uri row = context.getContentResolver().insert(files, v);
        Uri video = MediaStore.Video.Media.getContentUri("external", ContentUris.parseId(row));

        // What the platform's retriever / extractor / player would read from the file, under the
        // ways an app names it: the path, file:// uri and the content uri.
        Map<DataSource, ?> known = ReflectionHelpers.getStaticField(ShadowMediaExtractor.class, "tracksMap");
        for (String source : new String[] {data, Uri.fromFile(file).toString(), video.toString()}) {
            DataSource ds = DataSource.toDataSource(source);
            if (durationMs != null) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
                ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(durationMs.intValue(), 0));
            }
            if (width != null) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
            }
            known.remove(ds); // addTrack appends: forget an earlier scan's tracks of this file
            for (MediaFormat f : tracks) ShadowMediaExtractor.addTrack(ds, f, new byte[0]);
        }
        return video;
    }

    /** The track's format as MediaExtractor.getTrackFormat gives it, or null for other tracks. */
    private static MediaFormat trackFormat(TrackBox trak) {
        MediaBox mdia = trak.getMediaBox();
        SampleEntry entry = trak.getSampleTableBox().getSampleDescriptionBox().getSampleEntry();
        String mime = entry == null ? null : CODEC.get(entry.getType());
        if (mime == null) return null;
        MediaFormat f = new MediaFormat();
        f.setString(MediaFormat.KEY_MIME, mime);
        String handler = mdia.getHandlerBox().getHandlerType();
        if (handler.equals("vide")) {
            TrackHeaderBox tkhd = trak.getTrackHeaderBox();
            f.setInteger(MediaFormat.KEY_WIDTH, (int) tkhd.getWidth());
            f.setInteger(MediaFormat.KEY_HEIGHT, (int) tkhd.getHeight());
        } else if (entry instanceof AudioSampleEntry) {
            AudioSampleEntry audio = (AudioSampleEntry) entry;
            f.setInteger(MediaFormat.KEY_SAMPLE_RATE, (int) audio.getSampleRate());
            f.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audio.getChannelCount());
        }
        long timescale = mdia.getMediaHeaderBox().getTimescale();
        if (timescale > 0) f.setLong(MediaFormat.KEY_DURATION, mdia.getMediaHeaderBox().getDuration() * 1_000_000 / timescale);
        String language = mdia.getMediaHeaderBox().getLanguage();
        if (language != null && !language.equals("und")) f.setString(MediaFormat.KEY_LANGUAGE, language);
        return f;
    }
}
