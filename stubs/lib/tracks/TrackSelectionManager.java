// Stand-in for the player library's track selector: keeps the settings; the renderer that would
// switch what is heard or shown is not rebuilt.
package tracks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TrackSelectionManager {
    /** Type 1 is audio, 2 is text. */
    public final Set<Integer> disabledTrackTypes = new HashSet<>();
    public String[] preferredAudioTracks = new String[0];
    public String preferredTextTrack;

    public SettingsBuilder newSettingsBuilder() {
        SettingsBuilder builder = new SettingsBuilder();
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        builder.preferredAudioTracks = preferredAudioTracks;
        builder.preferredTextTrack = preferredTextTrack;
        return builder;
    }

    public void applySettings(SettingsBuilder builder) {
        disabledTrackTypes.clear();
        disabledTrackTypes.addAll(builder.disabledTrackTypes);
        preferredAudioTracks = builder.preferredAudioTracks;
        preferredTextTrack = builder.preferredTextTrack;
    }

    public static final class SettingsBuilder {
        final Set<Integer> disabledTrackTypes = new HashSet<>();
        String[] preferredAudioTracks;
        String preferredTextTrack;

        public SettingsBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public SettingsBuilder setPreferredAudioTracks(String[] languages) {
            preferredAudioTracks = Arrays.copyOf(languages, languages.length);
            return this;
        }

        public SettingsBuilder setPreferredTextTrack(String language) {
            preferredTextTrack = language;
            return this;
        }
    }
}
