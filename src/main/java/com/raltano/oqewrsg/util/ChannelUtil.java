/*
 * The distribution channel this build was made for, read from the manifest's UMENG_CHANNEL entry,
 * and the Baidu ad click id (none without an ad campaign).
 */
package com.raltano.oqewrsg.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class ChannelUtil {
    private static final ChannelUtil instance = new ChannelUtil();

    public static ChannelUtil getInstance() {
        return instance;
    }

    public String getChannel() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getBdVid() {
        return "";
    }

    /** Whether this channel asks for the phone permission later rather than at login: none does. */
    public boolean shouldDelayPhonePermissionRequest() {
        return false;
    }
}
