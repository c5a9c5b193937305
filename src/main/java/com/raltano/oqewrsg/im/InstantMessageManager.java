/*
 * The IM (NetEase Yunxin) account of the signed-in user: signing out of it when the user logs out.
 */
package com.raltano.oqewrsg.im;

import com.hunjing.moon.lib_common.util.AppLog;

public class InstantMessageManager {
    private static final InstantMessageManager instance = new InstantMessageManager();
    private boolean loggedIn = true;

    public static InstantMessageManager getInstants() {
        return instance;
    }

    public void logout() {
        loggedIn = false;
        AppLog.i("InstantMessageManager", "IM logout");
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
