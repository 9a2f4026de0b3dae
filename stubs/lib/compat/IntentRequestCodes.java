// Stand-in for the compat library's request-code holder.
package compat;

public final class IntentRequestCodes {
    public static int code;

    private IntentRequestCodes() {
    }
}
