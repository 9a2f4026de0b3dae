package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.mddstuddio.video_player_lite.R;

public final class PackageNameUtils {
    // Falls back to the context's own package when the resource cannot be found.
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            // Can differ from getPackageName(): the application id need not match the package the
            // resources were built under.
            resourcePackageName = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }
}
