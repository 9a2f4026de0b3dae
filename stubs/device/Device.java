// Stands in for the phone's media side under Robolectric: puts the media store provider and the
// scan-file receiver in place, and indexes a folder of videos as the phone's scanner would.
package device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.io.File;
import java.util.Arrays;
import org.robolectric.Robolectric;

public final class Device {
    private Device() {}

    /** Registers the "media" provider and the MEDIA_SCANNER_SCAN_FILE receiver (file: data). */
    @SuppressWarnings("deprecation") // ACTION_MEDIA_SCANNER_SCAN_FILE
    public static void install(Application app) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        app.registerReceiver(new ScanFileReceiver(), filter, Context.RECEIVER_EXPORTED);
    }

    /** Scans every video file (.mp4, .mkv, .3gp, .webm, .mov, .m4v) directly in dir. */
    public static void indexFolder(Context context, File dir) {
        File[] files = dir.listFiles(f -> f.isFile() && MediaScanner.isVideo(f.getName()));
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) MediaScanner.scan(context, f.getPath());
    }
}
