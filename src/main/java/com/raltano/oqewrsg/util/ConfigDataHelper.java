/*
 * Keeps the session configuration the server sends (session.php data) and answers questions about
 * it.
 */
package com.raltano.oqewrsg.util;

import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.bean.ConfigDataBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDataHelper {
    private static final String KEY_SESSION = "会话配置";
    private static final ConfigDataHelper instance = new ConfigDataHelper();

    public static ConfigDataHelper getInstance() {
        return instance;
    }

    public static void saveSessionBean(JSONObject data) {
        MMKVUtils.INSTANCE().put(KEY_SESSION, data == null ? "" : data.toString());
    }

    /** Never null; its parts are null while the server sent none. */
    public ConfigDataBean getConfigDataBean() {
        ConfigDataBean bean = GsonUtil.INSTANCE.toObject(session().toString(), ConfigDataBean.class);
        return bean == null ? new ConfigDataBean() : bean;
    }

    JSONObject session() {
        try {
            return new JSONObject(MMKVUtils.INSTANCE().getString(KEY_SESSION, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The matchmaker assistant's chat id; one no user has while none is configured. */
    public int getMatchmakerAssistantId() {
        return session().optInt("matchmaker_assistant_id", Integer.MIN_VALUE);
    }
}
