/*
 * Sends API requests after adding a fixed set of device, channel, session and build parameters to
 * whatever the caller supplies. Each request method first records the URL and the caller's own
 * parameters through UserBehaviorHelper, then calls formatRequestParams, then posts through the
 * shared AsyncHttpHelper instance. generateDeviceId computes a device identifier once and stores
 * it in MMKV under "DEVICE_ID", so later calls return the stored value.
 */
package com.raltano.oqewrsg.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;

import java.util.UUID;

import org.json.JSONObject;

public class AppAsyncHttpHelper {
    public static void destroy() {
        AsyncHttpHelper.destroy();
    }

    /**
     * Fills the passed object, or a new one when it is null, and returns it; every call repeats
     * the same set of keys.
     */
    public static AsyncHttpHelper.RequestParams formatRequestParams(AsyncHttpHelper.RequestParams params) {
        if (params == null) {
            params = new AsyncHttpHelper.RequestParams();
        }
        // The device id is computed only when the stored int is exactly 1; the default of -1 when
        // nothing is stored means imei is sent as an empty string and generateDeviceId is not
        // called, so nothing is cached yet.
        boolean privacyAgreed = MMKVUtils.INSTANCE().getInt("同意隐私政策", -1) == 1;
        params.put("imei", privacyAgreed ? generateDeviceId() : "");
        params.put("android_id", UmengUtils.getAndroidId());
        params.put("channel", ChannelUtil.getInstance().getChannel());
        params.put("installData", ApplicationUtil.encodeToString(InviteInstallParamUtil.getInstance().getInstallData()));
        params.put("uid", StringUtils.isEmptyReturn(AppUser.getInstance().getLoginInfo().getId()));
        params.put("session_id", StringUtils.isEmptyReturn(AppUser.getInstance().getLoginInfo().getSessionId()));
        params.put("version_code", "144");
        params.put("from", "1");
        params.put("package", "com.example.moonlove");
        params.put("app_name", "沐爱");
        params.put("oaid", StringUtils.isEmptyReturn(UmengUtils.getOaid()));
        params.put("sm_device_id", StringUtils.isEmptyReturn(UmengUtils.getBoxId()));
        params.put("um_device_token", "");
        // Concatenating with "" turns these values into strings for the parameter map.
        params.put("network_state", "" + ApplicationUtil.getNetWorkType());
        params.put("phone_brand", "" + LokApp.getInstance().getDeviceMarketName());
        params.put("phone_makers", "" + Build.BRAND);
        params.put("system_version", "" + Build.VERSION.RELEASE);
        params.put("system_cpu", LokApp.getInstance().getSystemCpu());
        params.put("system_memory", LokApp.getInstance().getSystemMemory());
        params.put("inner_version_code", "2");
        params.put("so_dynamic_load", "0");
        params.put("behavior_id", UserBehaviorHelper.getBehaviorId());  //用户行为id
        params.put("bd_vid", ChannelUtil.getInstance().getBdVid());
        return params;
    }


    public static void httpsGet(String url,
                                AsyncHttpHelper.RequestParams params,
                                AsyncHttpHelper.OnHttpListener<JSONObject> listener) {
        // The log is taken before formatRequestParams, so it shows only the caller's parameters
        // without the common fields.
        UserBehaviorHelper.recordApi("API", "地址：" + url, "请求参数：" + GsonUtil.INSTANCE.toString(params));
        AsyncHttpHelper.RequestParams resParams = formatRequestParams(params);
        // Goes through the same httpsPost call that httpsPost below uses, with the same JSONObject
        // listener type.
        AsyncHttpHelper.getInstance().httpsPost(url, resParams, listener);
    }
    public static void httpsGetV1(String url,
                                AsyncHttpHelper.RequestParams params,
                                AsyncHttpHelper.OnHttpListenerV1 listener) {
        UserBehaviorHelper.recordApi("API", "地址：" + url, "请求参数：" + GsonUtil.INSTANCE.toString(params));

        AsyncHttpHelper.RequestParams resParams = formatRequestParams(params);
        // Differs from the other two methods only in using httpsPostV1 and its OnHttpListenerV1
        // callback.
        AsyncHttpHelper.getInstance().httpsPostV1(url, resParams, listener);
    }

    public static void httpsPost(String url,
                                 AsyncHttpHelper.RequestParams params,
                                 AsyncHttpHelper.OnHttpListener<JSONObject> listener) {
        UserBehaviorHelper.recordApi("API", "地址：" + url, "请求参数：" + GsonUtil.INSTANCE.toString(params));

        AsyncHttpHelper.RequestParams resParams = formatRequestParams(params);
        AsyncHttpHelper.getInstance().httpsPost(url, resParams, listener);
    }

    public static String generateDeviceId() {
        // A non-empty stored value returns at once, so the steps below run at most until the first
        // successful store.
        String deviceId = MMKVUtils.INSTANCE().getString("DEVICE_ID", "");
        if (StringUtils.isEmpty(deviceId)) {
            String uuidSeed;
            String androidId = Settings.Secure.getString(LokApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Falls back to the telephony id only when the permission is granted and the service
            // exists; tm.getDeviceId can still return null, which sends control to the next
            // branch.
            if (null == androidId || "9774d56d682e549c".equals(androidId)) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(LokApp.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager tm = (TelephonyManager) LokApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                    if (null != tm) {
                        @SuppressLint("MissingPermission") String imei = tm.getDeviceId();
                        androidId = imei;
                    }
                }
            }
            // If every source above left androidId null, the concatenated build fields become the
            // seed instead.
            if (null != androidId) {
                uuidSeed = androidId;
            } else {
                //手机相关信息拼接
                androidId = Build.BOARD +
                        Build.BRAND +
                        Build.CPU_ABI +
                        Build.DEVICE +
                        Build.DISPLAY +
                        Build.FINGERPRINT +
                        Build.HOST +
                        Build.ID +
                        Build.MANUFACTURER +
                        Build.MODEL +
                        Build.PRODUCT +
                        Build.TAGS +
                        Build.TYPE +
                        Build.USER +
                        Build.SERIAL;
                uuidSeed = androidId;
            }
            // nameUUIDFromBytes derives a name-based UUID from the bytes, so the same seed string
            // always yields the same id; getBytes uses the platform default charset.
            deviceId = UUID.nameUUIDFromBytes(uuidSeed.getBytes()).toString();
            // Once stored, this value is returned on every later call even if the permission or
            // android id changes.
            MMKVUtils.INSTANCE().put("DEVICE_ID", deviceId);
        }
        return deviceId;
    }

}
