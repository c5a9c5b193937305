/*
 * Requests carry the common device, session and build fields, and the device id is made once.
 */
package com.raltano.oqewrsg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.ServerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.ApiServer;
import backend.State;

public class AppAsyncHttpHelperTest extends ServerTest {
    @Test
    public void everyRequestCarriesTheCommonFields() throws Exception {
        // signIn returns the user whose id and sessionId the recorded call must carry.
        State.User user = signIn(server.state.addUser("13800000001", 1, "阿明"));
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        AppAsyncHttpHelper.httpsGet("/app/v1/call/call_notice.php", null, (ok, json) -> reply.set(json));
        settle();

        ApiServer.Call call = server.lastCall("/app/v1/call/call_notice.php");
        assertEquals(String.valueOf(user.id), call.param("uid"));
        assertEquals(user.sessionId, call.param("session_id"));
        // Values are compared as strings, the form the recorded params hold.
        assertEquals("144", call.param("version_code"));
        assertEquals("沐爱", call.param("app_name"));
        assertEquals("official", call.param("channel"));
        // imei is sent but empty; the keys checked below are only required to be present, whatever
        // their values.
        assertEquals("", call.param("imei"));
        assertFalse(call.param("behavior_id").isEmpty());
        assertTrue(call.params.keySet().containsAll(java.util.List.of("android_id", "installData", "network_state",
                "phone_brand", "system_cpu", "system_memory", "so_dynamic_load", "bd_vid", "oaid")));
        assertEquals(200, reply.get().getInt("code"));
        // Exactly one call notice, and it comes from this user.
        assertEquals(java.util.List.of(user.id), server.state.callNotices);
    }

    @Test
    public void failedRequestStillGivesADesc() {
        // The base url is changed to a local port so the post fails; the callback must still
        // receive a JSON with a non-empty desc.
        AsyncHttpHelper.mBaseUrl = "http://127.0.0.1:1";
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        AtomicReference<Boolean> success = new AtomicReference<>();
        AppAsyncHttpHelper.httpsPost("/app/v1/call/call_notice.php", null, (ok, json) -> {
            success.set(ok);
            reply.set(json);
        });
        // Waits up to 5000 ms of wall clock, running settle() until the callback has stored a
        // reply.
        long end = System.currentTimeMillis() + 5000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            settle();
        }
        assertFalse(success.get());
        assertFalse(reply.get().optString("desc").isEmpty());
    }

    @Test
    public void deviceIdIsMadeOnceAndSentAfterConsent() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "first-android-id");
        String first = AppAsyncHttpHelper.generateDeviceId();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "second-android-id");
        // A changed ANDROID_ID must not change the result, because the id is made once and then
        // kept.
        assertEquals(first, AppAsyncHttpHelper.generateDeviceId());

        // With consent stored as 1, the common params serialized by GsonUtil must contain that
        // same first id.
        MMKVUtils.INSTANCE().put("同意隐私政策", 1);
        AsyncHttpHelper.RequestParams params = AppAsyncHttpHelper.formatRequestParams(null);
        assertTrue(GsonUtil.INSTANCE.toString(params).contains(first));
    }
}
