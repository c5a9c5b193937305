/*
 * The app's log, over android.util.Log.
 */
package com.hunjing.moon.lib_common.util;

import android.util.Log;

public class AppLog {
    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
