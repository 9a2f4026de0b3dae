// Stand-in for Kotlin's lastIndexOf with its default-argument mask; hands on to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Bit 2 of mask: startIndex takes its default, the last index. Bit 4: ignoreCase takes its
     * default, false.
     */
    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}
