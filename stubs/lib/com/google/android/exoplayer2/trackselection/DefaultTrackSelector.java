// Stand-in for ExoPlayer's DefaultTrackSelector: keeps the parameters; the renderer that would
// switch what is heard or shown is not rebuilt.
package com.google.android.exoplayer2.trackselection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the parameters as plain public fields, whereas the library's selector holds them in an
 * immutable Parameters object.
 */
public final class DefaultTrackSelector {
    /** Type 1 is audio, 2 is text. */
    public final Set<Integer> disabledTrackTypes = new HashSet<>();
    public String[] preferredAudioLanguages = new String[0];
    public String preferredTextLanguage;

    public ParametersBuilder buildUponParameters() {
        ParametersBuilder builder = new ParametersBuilder();
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        builder.preferredAudioLanguages = preferredAudioLanguages;
        builder.preferredTextLanguage = preferredTextLanguage;
        return builder;
    }

    public void setParameters(ParametersBuilder builder) {
        disabledTrackTypes.clear();
        disabledTrackTypes.addAll(builder.disabledTrackTypes);
        preferredAudioLanguages = builder.preferredAudioLanguages;
        preferredTextLanguage = builder.preferredTextLanguage;
    }

    public static final class ParametersBuilder {
        final Set<Integer> disabledTrackTypes = new HashSet<>();
        String[] preferredAudioLanguages;
        String preferredTextLanguage;

        public ParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public ParametersBuilder setPreferredAudioLanguages(String... languages) {
            preferredAudioLanguages = Arrays.copyOf(languages, languages.length);
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String language) {
            preferredTextLanguage = language;
            return this;
        }
    }
}
