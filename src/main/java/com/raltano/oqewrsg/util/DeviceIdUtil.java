/*
 * Device checks the app relies on: whether the system clock is set automatically (login and
 * matching need a trustworthy time).
 */
package com.raltano.oqewrsg.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtil {
    public static boolean isDateTimeAuto(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }
}
