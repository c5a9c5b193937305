/*
 * The environment the server says this client is in (session.php data: login_env, equality_power).
 * login_env "2" is the app-store review environment.
 */
package com.raltano.oqewrsg.manager;

import com.hunjing.moon.lib_common.util.MMKVUtils;

import org.json.JSONObject;

public class EnvParamsManager {
    private static final String KEY = "环境参数";
    private static final EnvParamsManager instance = new EnvParamsManager();

    public static EnvParamsManager getInstance() {
        return instance;
    }

    public void setEnvParamsBean(JSONObject sessionData) {
        MMKVUtils.INSTANCE().put(KEY, sessionData == null ? "" : sessionData.optString("login_env"));
    }

    public boolean isReviewEnv() {
        return "2".equals(MMKVUtils.INSTANCE().getString(KEY, ""));
    }
}
