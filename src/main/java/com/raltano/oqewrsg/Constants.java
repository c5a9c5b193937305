/*
 * App-wide constants and switches: the review (audit) environment, the per-user key prefix, the
 * WeChat app id and login code, and the online-state badges.
 */
package com.raltano.oqewrsg;

import com.blankj.utilcode.util.Utils;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.manager.EnvParamsManager;

public class Constants {
    /** The code WeChat hands back after the user allowed the login, set by WXEntryActivity. */
    public static String wxCode;
    public static Object wxUserInfo;
    public static final String H5_MISSION = "/app/h5/mission.html";

    /** Badge background per online state: 0 offline, 1 online, 2 in a call, 3 do not disturb, 4 active. */
    public static final int[] ONLINE_STATUS_COLORS = {R.drawable.shape_online_status_0, R.drawable.shape_online_status_1,
            R.drawable.shape_online_status_2, R.drawable.shape_online_status_3, R.drawable.shape_online_status_4};
    public static final String[] ONLINE_STATUS_TEXT = {"离线", "在线", "通话中", "勿扰", "活跃"};
    public static final int[] ONLINE_STATUS_COLORS_STROKE = {R.drawable.shape_online_stroke_0, R.drawable.shape_online_stroke_1,
            R.drawable.shape_online_stroke_2, R.drawable.shape_online_stroke_3, R.drawable.shape_online_stroke_4};

    /** Prefix for settings kept per signed-in user. */
    public static String userDiff() {
        return AppUser.getInstance().getLoginInfo().getId() + "_";
    }

    public static class AuditEnv {
        /** True in the app-store review environment, chosen on the login screen or set by the server. */
        public static boolean AUDIT() {
            return "审核环境".equals(MMKVUtils.INSTANCE().getString("开发环境", "正式环境"))
                    || EnvParamsManager.getInstance().isReviewEnv();
        }
    }

    public static class AppParam {
        public static String WX_KEY() {
            return Utils.getApp().getString(R.string.wx_app_id);
        }
    }
}
