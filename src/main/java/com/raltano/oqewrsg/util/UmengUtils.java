/*
 * Device identifiers that go with every request: the Android id, and the advertising (oaid) and
 * box ids, which this device gives none of.
 */
package com.raltano.oqewrsg.util;

import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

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
}
