/*
 * Fetches the signed-in user's settings data (/app/v1/user/setting.php) into AppUser's setting
 * info, and tells the callback, if one was given.
 */
package com.raltano.oqewrsg.model;

import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.bean.SettingInfo;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONObject;

/**
 * Used with a null callback by MyInfoModel, which reloads these settings after each profile fetch
 * and needs only the copy kept in AppUser.
 */
public class MySettingDataModel {
    public interface Callback {
        void onSettingData(SettingInfo info);
    }

    private final Callback callback;

    public MySettingDataModel(Callback callback) {
        this.callback = callback;
    }

    public void call() {
        AppAsyncHttpHelper.httpsPost("/app/v1/user/setting.php", null, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            JSONObject msg = data == null ? null : data.optJSONObject("msg");
            // A transport failure, a code other than 200 or a missing data.msg ends the call here:
            // AppUser keeps its earlier setting info and the callback is not called.
            if (!ok || json.optInt("code") != 200 || msg == null) {
                return;
            }
            SettingInfo info = GsonUtil.INSTANCE.toObject(msg.toString(), SettingInfo.class);
            AppUser.getInstance().setSettingInfo(info);
            // The callback gets the same object just handed to AppUser, and only after AppUser
            // holds it.
            if (callback != null) {
                callback.onSettingData(info);
            }
        });
    }
}
