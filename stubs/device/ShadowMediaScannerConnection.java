// Stands in for the phone's media scanner service behind MediaScannerConnection.scanFile under
// Robolectric: a shadow (listed in robolectric.properties) that indexes each path with
// MediaScanner and then calls the listener, at once on the calling thread.
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = MediaScanner.scan(context, path);
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }
}
