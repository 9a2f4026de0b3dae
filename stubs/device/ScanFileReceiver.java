// Stands in for the phone's media scanner receiving the MEDIA_SCANNER_SCAN_FILE broadcast
// (file:// data uri) under Robolectric: it indexes that file with MediaScanner.
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanFileReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && intent.getData().getPath() != null) {
            MediaScanner.scan(context, intent.getData().getPath());
        }
    }
}
