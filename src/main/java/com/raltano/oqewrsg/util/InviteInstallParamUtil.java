/*
 * The parameters the app was installed with (who invited the user), kept in MMKV as the JSON text
 * the install link carried.
 */
package com.raltano.oqewrsg.util;

import com.hunjing.moon.lib_common.util.MMKVUtils;

public class InviteInstallParamUtil {
    private static final InviteInstallParamUtil instance = new InviteInstallParamUtil();

    public static InviteInstallParamUtil getInstance() {
        return instance;
    }

    public String getInstallData() {
        return MMKVUtils.INSTANCE().getString("安装参数", "");
    }

    /** The inviter's id from the install parameters ("inviteUid"), or "". */
    public String getInviteUid() {
        try {
            return new org.json.JSONObject(getInstallData()).optString("inviteUid");
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
