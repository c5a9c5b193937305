/*
 * Device identifiers that go with every request (the Android id, and the advertising (oaid) and
 * box ids, which this device gives none of), and the click events sent to Umeng analytics.
 */
package com.raltano.oqewrsg.util;

import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengUtils {
    public static String getAndroidId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOaid() {
        return "";
    }

    public static String getBoxId() {
        return "";
    }

    /** A tap on a user's message entry, with the user and the list it came from. */
    public static void sendClickMessage(String id, String source) {
        send("click_message", id, source);
    }

    public static void sendClickVisitUserHomepage(String id, String source) {
        send("click_visit_user_homepage", id, source);
    }

    /** A tap on a match button: 1 video, 2 voice. */
    public static void sendClickHeartMatching(int mode) {
        send("click_heart_matching", String.valueOf(mode), "");
    }

    private static void send(String event, String id, String source) {
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("source", source);
        MobclickAgent.onEventObject(Utils.getApp(), event, values);
    }
}
