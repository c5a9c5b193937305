/*
 * Guards against double taps: a second tap on the same view within the interval is reported.
 */
package com.raltano.oqewrsg.util;

public class ButtonUtils {
    private static int lastViewId = -1;
    private static long lastClickTime;

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, 1000);
    }

    /** True when the same view was tapped less than intervalMs ago. */
    public static boolean isFastDoubleClick(int viewId, long intervalMs) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = viewId == lastViewId && now - lastClickTime < intervalMs;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
