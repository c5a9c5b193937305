/*
 * The login jobs, each as the app runs it: the launcher's login screen, registering by SMS code,
 * password, one-key and WeChat login, a password reset, a refused code, the agreement and clock gates,
 * the agreement page.
 */
package com.raltano.oqewrsg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dralenix.mylove.R;
import com.dralenix.mylove.wxapi.WXEntryActivity;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.ForgotPasswordActivity;
import com.raltano.oqewrsg.LoginActivity;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.NavActivityNew;
import com.raltano.oqewrsg.PerfectInformationActivity;
import com.raltano.oqewrsg.webview.WebViewActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * Each test starts from the launcher or the login screen, drives the screens and checks where the
 * app lands and what reached the server. agreeAndOpenPhoneLogin ticks the agreement and opens the
 * phone login; the find helpers search a view tree by type.
 */
public class LoginTest extends LoginTestBase {
    @Test
    public void launcherShowsTheLoginScreenAndTheOneKeyPage() {
        NavActivityNew nav = nav();
        assertNotNull(withText(screen(nav), "手机号登录"));
        // Opening the launcher already sends a session request.
        assertNotNull(server.lastCall("/app/v1/user/session.php"));
        // The one-key page shows as a dialog over the launcher.
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        assertNotNull(withText(page.getWindow().getDecorView(), "一键登录"));
    }

    @Test
    public void phoneAndCodeRegistersCompletesTheProfileAndOpensMain() {
        Activity login = agreeAndOpenPhoneLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13912345678");
        // Sends the code; the server keeps it in smsCodes keyed by phone.
        tap(login.findViewById(R.id.btn_mobile_verify_begin));
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(server.state.smsCodes.get("13912345678"));
        // No button is tapped: entering the code and settling is enough to move on to the profile
        // screen.
        settle();
        Activity perfect = opened(PerfectInformationActivity.class);
        EditText nickname = perfect.findViewById(R.id.et_nickname);
        // The nickname comes filled in.
        assertTrue(nickname.getText().length() > 0);
        tap(perfect.findViewById(R.id.cl_birthday));
        tap(withText(screen(perfect), "确定"));
        // Confirming the picker without moving it gives "40岁", stored as age 40.
        assertEquals("40岁", ((android.widget.TextView) perfect.findViewById(R.id.tv_birthday_content)).getText().toString());
        tap(perfect.findViewById(R.id.tv_submit));
        assertNotNull(opened(MainActivity.class));
        State.User user = server.state.userByPhone("13912345678");
        assertTrue(user.perfected);
        // The filled-in nickname is what the server saves.
        assertEquals(nickname.getText().toString(), user.nickname);
        assertEquals(40, user.age);
    }

    @Test
    public void knownPhoneLogsInWithItsPassword() {
        State.User user = server.state.addUser("13700000001", 2, "小美");
        user.perfected = true;
        user.password = "abc123";
        Activity login = agreeAndOpenPhoneLogin();
        tap(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.iv_login));
        assertNotNull(opened(MainActivity.class));
        // The session request after login carries this user's id as uid.
        assertEquals(String.valueOf(user.id), server.lastCall("/app/v1/user/session.php").param("uid"));
    }

    @Test
    public void forgottenPasswordIsResetByCodeAfterATooShortOne() {
        State.User user = server.state.addUser("13700000001", 2, "小美");
        Activity login = agreeAndOpenPhoneLogin();
        tap(login.findViewById(R.id.tv_forgot_password));
        Activity forgot = opened(ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.et_form_phone)).setText("13700000001");
        tap(forgot.findViewById(R.id.tv_form_send));
        ((EditText) forgot.findViewById(R.id.et_form_code)).setText(server.state.smsCodes.get("13700000001"));
        ((EditText) forgot.findViewById(R.id.et_form_password)).setText("abc");
        tap(forgot.findViewById(R.id.tv_form_submit));
        // "abc" is three characters, under the six the toast asks for.
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.et_form_password)).setText("abc123");
        tap(forgot.findViewById(R.id.tv_form_submit));
        assertEquals("abc123", user.password);
        // The screen closes once the server has stored the new password.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersDesc() {
        Activity login = agreeAndOpenPhoneLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13912345678");
        tap(login.findViewById(R.id.btn_mobile_verify_begin));
        // Picks a code that differs from the one sent: "1111" when "0000" was sent, otherwise
        // "0000".
        String wrong = server.state.smsCodes.get("13912345678").equals("0000") ? "1111" : "0000";
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(wrong);
        settle();
        // The toast shows the server's desc text.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(opened(PerfectInformationActivity.class));
    }

    @Test
    public void oneKeyPathLogsIn() {
        // The account uses the server's simPhone, the number one-key login resolves to.
        State.User user = server.state.addUser(server.state.simPhone, 1, "阿强");
        user.perfected = true;
        nav();
        Dialog page = ShadowDialog.getLatestDialog();
        // The one-key page's check box must be ticked before its button works.
        CheckBox box = findCheckBox(page.getWindow().getDecorView());
        box.setChecked(true);
        tap(withText(page.getWindow().getDecorView(), "一键登录"));
        assertNotNull(opened(MainActivity.class));
        // One-key login is sent as type "7".
        assertEquals("7", server.lastCall("/app/v1/user/login.php").param("type"));
    }

    @Test
    public void weChatAnswerLogsInThroughTheLoginScreen() {
        NavActivityNew nav = nav();
        // Installing a package under this name makes WeChat appear present, so tapping the WeChat
        // button goes ahead.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The agreement has to be ticked before the WeChat button acts.
        tap(nav.findViewById(R.id.iv_agreement_select));
        tap(nav.findViewById(R.id.iv_wechat_login));
        // WeChat answers through the app's WXEntryActivity
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-account-1";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        settle();
        // The code from the answer goes to login.php as type "2".
        assertEquals("2", server.lastCall("/app/v1/user/login.php").param("type"));
        assertEquals("wx-account-1", server.lastCall("/app/v1/user/login.php").param("code"));
        // The account is new, so the profile screen opens next.
        assertNotNull(opened(PerfectInformationActivity.class));
    }

    @Test
    public void agreementMustBeTickedFirst() {
        NavActivityNew nav = nav();
        tap(nav.findViewById(R.id.iv_phone_login));
        // With the agreement unticked, phone login opens nothing but a prompt.
        assertNull(opened(LoginActivity.class));
        // "不同意" closes the prompt and still opens nothing; only "同意并继续" goes on and stores consent
        // as 1.
        tap(withText(screen(nav), "不同意"));
        tap(nav.findViewById(R.id.iv_phone_login));
        tap(withText(screen(nav), "同意并继续"));
        assertNotNull(opened(LoginActivity.class));
        assertEquals(1, MMKVUtils.INSTANCE().getInt("同意隐私政策", -1));
    }

    @Test
    public void manualClockStopsTheLogin() {
        // Turns automatic time off; phone and setUp elsewhere turn it on.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        NavActivityNew nav = nav();
        tap(nav.findViewById(R.id.iv_agreement_select));
        tap(nav.findViewById(R.id.iv_phone_login));
        assertEquals("应用运行需将系统时间设置为自动", ShadowToast.getTextOfLatestToast());
        assertNull(opened(LoginActivity.class));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        NavActivityNew nav = nav();
        tap(nav.findViewById(R.id.tv_agreement));
        WebViewActivity web = (WebViewActivity) opened(WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) findWebView(screen(web))).getLastLoadedUrl();
        // startsWith lets anything follow the page path in the loaded URL.
        assertTrue(url, url.startsWith(server.url() + "/app/h5/xieyi.html"));
    }

    private Activity agreeAndOpenPhoneLogin() {
        NavActivityNew nav = nav();
        tap(nav.findViewById(R.id.iv_agreement_select));
        tap(nav.findViewById(R.id.iv_phone_login));
        return opened(LoginActivity.class);
    }

    /**
     * Returns null when there is no CheckBox; the cast accepts null.
     */
    static CheckBox findCheckBox(android.view.View root) {
        return (CheckBox) find(root, CheckBox.class);
    }

    static android.view.View findWebView(android.view.View root) {
        return find(root, android.webkit.WebView.class);
    }

    /**
     * Depth-first and pre-order, with the root itself checked first; it returns the first match
     * and null when nothing matches, including when root is a leaf of another type.
     */
    static android.view.View find(android.view.View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
