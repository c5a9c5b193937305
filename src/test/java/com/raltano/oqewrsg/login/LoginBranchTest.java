/*
 * The branches the login jobs rest on: a banned account (code 400), a wrong password (result 2),
 * a failed session and login result 8, and the profile checks (age for men, the avatar women
 * upload, the device limit 406).
 */
package com.raltano.oqewrsg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.LoginActivity;
import com.raltano.oqewrsg.LoginWarningHintActivity;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.PerfectInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import backend.ApiServer;
import backend.State;

/**
 * Runs the login screens against the test server through helpers from LoginTestBase, namely tap,
 * opened, screen, withText, nav, settle and signIn. Each test sets up server state or overrides a
 * route before driving the screens.
 */
public class LoginBranchTest extends LoginTestBase {
    @Test
    public void bannedAccountOpensTheWarningAndWrongPasswordIsRefused() {
        State.User user = server.state.addUser("13600000001", 1, "老王");
        user.perfected = true;
        user.password = "abc123";
        user.banned = true;
        user.banRemark = "多次骚扰他人";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_login_type switches to the password form, as in
        // LoginTest.knownPhoneLogsInWithItsPassword.
        tap(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13600000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong1");
        tap(login.findViewById(R.id.iv_login));
        // A wrong password gets the error toast even though the account is banned; the ban shows
        // only once the password matches.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.iv_login));
        Activity warning = opened(LoginWarningHintActivity.class);
        // The warning text joins the ban line, the id, the nickname and banRemark with newlines.
        assertNotNull(withText(screen(warning), "该账号已被封禁\nID：" + user.id + "\n昵称：老王\n多次骚扰他人"));
        assertNotNull(withText(screen(warning), "联系客服"));
    }

    @Test
    public void aFailedSessionKeepsTheLoginScreenAndLoginResult8LeavesNoSpinner() {
        // The session call fails with 500, yet the launcher still shows the phone login entry.
        server.route("/app/v1/user/session.php", call -> ApiServer.reply(500, "服务器繁忙", null));
        assertNotNull(withText(screen(nav()), "手机号登录"));
        server.route("/app/v1/user/login.php", call -> ApiServer.result(8, "", null));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13600000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.iv_login));
        // After login result 8 the latest dialog, the loading spinner, is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void manNeedsAnAgeAndWomanUploadsAnAvatar() throws Exception {
        // A new account with sex 0 and an empty nickname opens the profile screen.
        State.User user = signIn(server.state.addUser("13500000001", 0, ""));
        Activity perfect = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        settle();
        tap(perfect.findViewById(R.id.tv_submit));
        // Submitting a man's profile without an age is refused with this toast.
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        tap(perfect.findViewById(R.id.sll_sex_woman));
        ((EditText) perfect.findViewById(R.id.et_nickname)).setText("小雨");
        Uri photo = Uri.parse("content://photos/1");
        // The content URI answers with three bytes, which become the uploaded avatar.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Submitting as a woman with no avatar opens a picker with ACTION_GET_CONTENT instead of
        // saving.
        tap(perfect.findViewById(R.id.tv_submit));
        Intent pick = shadowOf(perfect).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked URI is handed back as the result, as the system picker would.
        shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        settle();
        tap(perfect.findViewById(R.id.cl_birthday));
        tap(withText(screen(perfect), "确定"));
        tap(perfect.findViewById(R.id.tv_submit));
        assertNotNull(opened(MainActivity.class));
        assertEquals(2, user.sex);
        // The avatar file is stored on the server under the path of the headImage URL; the URL
        // doubles as the assertion message.
        assertTrue(user.headImage, server.files.containsKey(android.net.Uri.parse(user.headImage).getPath()));
    }

    @Test
    public void deviceWithTooManyAccountsIsRefused() throws Exception {
        // Privacy consent is stored as 1, the value LoginTest.agreementMustBeTickedFirst shows
        // agreeing writes.
        com.hunjing.moon.lib_common.util.MMKVUtils.INSTANCE().put("同意隐私政策", 1);
        // The other accounts get the MD5 hex of the device id the app generates, so they count
        // against this device.
        String device = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(com.raltano.oqewrsg.util.AppAsyncHttpHelper.generateDeviceId());
        // Three earlier accounts on the device; the fourth registration is refused.
        for (int i = 0; i < 3; i++) {
            State.User other = server.state.addUser("1340000000" + i, 1, "旧号");
            other.perfected = true;
            other.device = device;
        }
        signIn(server.state.addUser("13500000002", 0, ""));
        Activity perfect = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        settle();
        tap(perfect.findViewById(R.id.cl_birthday));
        tap(withText(screen(perfect), "确定"));
        tap(perfect.findViewById(R.id.tv_submit));
        assertEquals("该设备注册账号过多", ShadowToast.getTextOfLatestToast());
        // "我知道了" dismisses the refusal dialog.
        tap(withText(screen(perfect), "我知道了"));
    }
}
