/*
 * The signed-in user: the login info every request carries, the own profile and the common info
 * from the server, and whether someone is signed in. Everything is kept in MMKV, so it survives a
 * restart until clearInfo().
 */
package com.raltano.oqewrsg;

import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.bean.CommonInfo;
import com.raltano.oqewrsg.bean.LoginInfo;
import com.raltano.oqewrsg.bean.SettingInfo;
import com.raltano.oqewrsg.bean.UserInfo;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONObject;

/**
 * Holds the signed-in user's state as one process-wide instance. Each of the four records is read
 * lazily from MMKV as Gson JSON on its first get, then cached in a field, and each setter writes
 * both the field and its MMKV key. clearInfo removes the four record keys and nulls the fields, so
 * the next get reloads and builds empty defaults. The signed-in flag lives under its own key,
 * written only by setLogin and left in place by clearInfo. The sex and identity helpers read the
 * cached profile and login info.
 */
public class AppUser {
    private static final String KEY_LOGIN = "登录信息";
    private static final String KEY_USER = "用户信息";
    private static final String KEY_COMMON = "公共信息";
    private static final String KEY_SETTING = "设置信息";
    private static final String KEY_IS_LOGIN = "是否登录";
    private static final AppUser instance = new AppUser();

    private LoginInfo loginInfo;
    private UserInfo userInfo;
    private CommonInfo commonInfo;
    private SettingInfo settingInfo;

    public static AppUser getInstance() {
        return instance;
    }

    /**
     * Parses the stored string for key, which is an empty string when nothing is stored. When
     * GsonUtil yields null, it builds a fresh instance through the type's no-argument constructor,
     * so load itself does not return null. A type with no usable no-argument constructor ends in
     * IllegalStateException.
     */
    private static <T> T load(String key, Class<T> type) {
        T value = GsonUtil.INSTANCE.toObject(MMKVUtils.INSTANCE().getString(key, ""), type);
        try {
            return value != null ? value : type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = load(KEY_LOGIN, LoginInfo.class);
        }
        return loginInfo;
    }

    /** Keeps data.msg of a login or register reply. */
    public void saveLoginInfo(JSONObject data) {
        JSONObject msg = data.optJSONObject("msg");
        // A missing or non-object msg is stored as "{}", so a later load parses an empty object
        // rather than falling back to the empty-string default.
        String json = msg == null ? "{}" : msg.toString();
        MMKVUtils.INSTANCE().put(KEY_LOGIN, json);
        // Parsed straight from the stored JSON rather than through load, so the field matches what
        // was just written.
        loginInfo = GsonUtil.INSTANCE.toObject(json, LoginInfo.class);
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = load(KEY_USER, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        MMKVUtils.INSTANCE().put(KEY_USER, GsonUtil.INSTANCE.toString(userInfo));
    }

    public CommonInfo getCommonInfo() {
        if (commonInfo == null) {
            commonInfo = load(KEY_COMMON, CommonInfo.class);
        }
        return commonInfo;
    }

    public void setCommonInfo(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        saveCommonInfo();
    }

    public SettingInfo getSettingInfo() {
        if (settingInfo == null) {
            settingInfo = load(KEY_SETTING, SettingInfo.class);
        }
        return settingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
        MMKVUtils.INSTANCE().put(KEY_SETTING, GsonUtil.INSTANCE.toString(settingInfo));
    }

    /** Writes the cached profile and common info back after a change. */
    public void saveCommonInfo() {
        // Goes through the getters, so a record that was never loaded is first read from MMKV, or
        // default-built, before it is written back.
        MMKVUtils.INSTANCE().put(KEY_USER, GsonUtil.INSTANCE.toString(getUserInfo()));
        MMKVUtils.INSTANCE().put(KEY_COMMON, GsonUtil.INSTANCE.toString(getCommonInfo()));
    }

    public void setLogin(boolean login) {
        MMKVUtils.INSTANCE().put(KEY_IS_LOGIN, login);
    }

    public void clearInfo() {
        MMKVUtils.INSTANCE().remove(KEY_LOGIN);
        MMKVUtils.INSTANCE().remove(KEY_USER);
        MMKVUtils.INSTANCE().remove(KEY_COMMON);
        MMKVUtils.INSTANCE().remove(KEY_SETTING);
        loginInfo = null;
        settingInfo = null;
        userInfo = null;
        commonInfo = null;
    }

    /** 1 is a man, 2 a woman. */
    public boolean isMan(int sex) {
        return sex == 1;
    }

    public boolean isWoman(int sex) {
        return sex == 2;
    }

    public boolean isMan() {
        // The profile keeps sex as text, so the comparison is against "1"; the int overloads above
        // serve callers that hold a number.
        return "1".equals(getUserInfo().getSex());
    }

    public boolean isWoman() {
        return "2".equals(getUserInfo().getSex());
    }

    /** Whether another user (by sex) is of the signed-in user's sex. */
    public boolean isSameSex(int sex) {
        // The number is turned into text to match the profile; for example sex 2 matches a profile
        // sex of "2", and an unset profile sex matches nothing.
        return String.valueOf(sex).equals(getUserInfo().getSex());
    }

    public boolean isMe(String uid) {
        // A null uid is not the user; the id comes from the login info, which is a default-built
        // object when no login is stored.
        return uid != null && uid.equals(getLoginInfo().getId());
    }
}
