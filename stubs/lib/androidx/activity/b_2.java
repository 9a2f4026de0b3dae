// Stand-in for AndroidX Activity's shared string helper.
package androidx.activity;

public final class b_2 {
    private b_2() {
    }

    public static String b(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
