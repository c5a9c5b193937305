/*
 * Fetches the signed-in user's own profile (/app/v1/user/my_info.php), keeps the user and common
 * info in AppUser, loads the settings data with it (MySettingDataModel), and hands the whole reply
 * to the callback, if one was given.
 */
package com.raltano.oqewrsg.model;

import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.bean.CommonInfo;
import com.raltano.oqewrsg.bean.UserInfo;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONObject;

public class MyInfoModel<T extends MyInfoModel.Callback> {
    public interface Callback {
        void onMyInfo(MyInfoBean info);
    }

    private final T callback;

    public MyInfoModel(T callback) {
        this.callback = callback;
    }

    public void call() {
        AppAsyncHttpHelper.httpsPost("/app/v1/user/my_info.php", null, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            JSONObject msg = data == null ? null : data.optJSONObject("msg");
            if (!ok || json.optInt("code") != 200 || msg == null) {
                return;
            }
            JSONObject user = msg.optJSONObject("user");
            AppUser.getInstance().setUserInfo(GsonUtil.INSTANCE.toObject(user == null ? "{}" : user.toString(), UserInfo.class));
            AppUser.getInstance().setCommonInfo(GsonUtil.INSTANCE.toObject(msg.toString(), CommonInfo.class));
            new MySettingDataModel(null).call();
            if (callback != null) {
                callback.onMyInfo(GsonUtil.INSTANCE.toObject(json.toString(), MyInfoBean.class));
            }
        });
    }
}
