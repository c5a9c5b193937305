/*
 * Records what the user does (clicks, logs, API calls) for analytics, under one behaviour id per
 * app run that every request carries.
 */
package com.raltano.oqewrsg.behavior;

import android.util.Log;

import java.util.UUID;

public class UserBehaviorHelper {
    private static final String TAG = "UserBehavior";
    private static final String behaviorId = UUID.randomUUID().toString();

    public static String getBehaviorId() {
        return behaviorId;
    }

    public static void recordClick(String page, String area, String what) {
        Log.d(TAG, "click " + page + " " + area + " " + what);
    }

    public static void recordLog(String page, String area, String what) {
        Log.d(TAG, "log " + page + " " + area + " " + what);
    }

    public static void recordApi(String kind, String url, String params) {
        Log.d(TAG, kind + " " + url + " " + params);
    }
}
