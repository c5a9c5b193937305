/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): the SDK's log
 * reporter. The stand-in uploads nothing; the switch decides whether the helper writes its steps to
 * logcat.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {

    private static final String TAG = "PhoneNumberAuth";

    private volatile boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    void log(String message) {
        if (loggerEnable) {
            Log.d(TAG, message);
        }
    }
}
