/*
 * The settings screen as the Mine page opens it (its 设置 cell): reminder switches, which rows show, logout, the
 * bind-phone prompt and the environment switch.
 */
package com.raltano.oqewrsg.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BindPhoneActivity;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.NavActivityNew;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.SettingActivity;
import com.raltano.oqewrsg.model.MyInfoModel;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import backend.State;

/**
 * Each test signs in a new user with its own phone number through user(). Every open() builds a
 * fresh settings screen from the Mine page.
 */
public class SettingActivityTest extends ServerTest {
    /**
     * Picks the nickname by sex, marks the user perfected, signs in and loads the own info. The
     * server user is returned so tests can change it afterwards.
     */
    private State.User user(int sex, String phone) throws Exception {
        State.User user = server.state.addUser(phone, sex, sex == 1 ? "阿明" : "小美");
        user.perfected = true;
        signIn(user);
        new MyInfoModel<>(null).call();
        settle();
        return user;
    }

    /** Opens settings as the user does: the Mine tab, then its 设置 cell. */
    private SettingActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        settle();
        RecyclerView cells = main.findViewById(R.id.rv_first);
        // findViewHolderForAdapterPosition finds no holder in a list that has not laid out its
        // rows.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 1920);
        // Position 4 is taken as the 设置 cell; if the cell order changes, this taps another cell.
        cells.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen is built from the intent the tap recorded, so the extras the Mine page put on
        // it reach SettingActivity.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static boolean shown(Activity activity, int id) {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the row with this text in the popup laid over the activity. */
    private static void tapText(View root, String text) {
        // The walk has no early return and checks no visibility, so every TextView under root with
        // this text is tapped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void switchesPersistPerUserAndReachTheImService() throws Exception {
        user(1, "13800000011");
        SettingActivity activity = open();
        Switch message = activity.findViewById(R.id.setting_message_iv);
        Switch sound = activity.findViewById(R.id.setting_sound_iv);
        assertTrue(message.isChecked());
        message.setChecked(false);
        sound.setChecked(false);
        settle();
        // getBool defaults to true here, so only a stored false passes.
        assertFalse(MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "新消息提醒", true));
        assertFalse(MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "声音提醒", true));
        // notificationEnabled is static, so it is read through reflection with a null receiver.
        Field notification = NIMClient.class.getDeclaredField("notificationEnabled");
        notification.setAccessible(true);
        assertFalse((Boolean) notification.get(null));

        // A second open() must show the stored unchecked state.
        assertFalse(((Switch) open().findViewById(R.id.setting_message_iv)).isChecked());
    }

    /**
     * A man sees dating settings and a woman sees price settings. The report record shows once
     * reportCount is 1. With 审核环境 stored, none of the three rows shows.
     */
    @Test
    public void rowsFollowSexPriceFlagReportsAndAudit() throws Exception {
        State.User man = user(1, "13800000012");
        SettingActivity activity = open();
        assertTrue(shown(activity, R.id.rl_dating_settings));
        assertFalse(shown(activity, R.id.rl_price_settings));
        assertFalse(shown(activity, R.id.rl_report_record));
        // Changed on the server after the first screen was built; the next open() must show the
        // row.
        man.reportCount = 1;
        assertTrue(shown(open(), R.id.rl_report_record));

        user(2, "13800000013");
        activity = open();
        assertFalse(shown(activity, R.id.rl_dating_settings));
        assertTrue(shown(activity, R.id.rl_price_settings));

        MMKVUtils.INSTANCE().put("开发环境", "审核环境");
        // reportCount is set before open(), so the audit case hides the report row even with a
        // report on record.
        user(1, "13800000014").reportCount = 1;
        activity = open();
        assertFalse(shown(activity, R.id.rl_dating_settings));
        assertFalse(shown(activity, R.id.rl_price_settings));
        assertFalse(shown(activity, R.id.rl_report_record));
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginScreen() throws Exception {
        State.User user = user(1, "13800000015");
        SettingActivity activity = open();
        activity.findViewById(R.id.setting_logout).performClick();
        tapText(activity.getWindow().getDecorView(), "确定");
        settle();
        assertEquals("", user.sessionId);
        assertEquals("", AppUser.getInstance().getLoginInfo().getId());
        assertEquals(NavActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLogoutKeepsTheUser() throws Exception {
        State.User user = user(1, "13800000016");
        SettingActivity activity = open();
        // The server no longer holds the app's session, so logout fails. The local login must
        // stay, and no screen may start.
        user.sessionId = "expired";
        activity.findViewById(R.id.setting_logout).performClick();
        tapText(activity.getWindow().getDecorView(), "确定");
        settle();
        assertEquals(String.valueOf(user.id), AppUser.getInstance().getLoginInfo().getId());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void userWithoutPhoneIsSentToBindIt() throws Exception {
        user(1, "");
        SettingActivity activity = open();
        activity.findViewById(R.id.setting_logout).performClick();
        tapText(activity.getWindow().getDecorView(), "去绑定");
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Counts recorded calls to the logout path; 0 means choosing 去绑定 never sent a logout.
        assertEquals(0, server.calls.stream().filter(c -> c.path.equals("/app/user/logout.php")).count());
    }

    @Test
    public void environmentChoiceIsWhatTheNextStartUses() throws Exception {
        user(1, "13800000017");
        SettingActivity activity = open();
        activity.findViewById(R.id.setting_environment).performClick();
        tapText(activity.getWindow().getDecorView(), "测试环境");
        assertEquals("测试环境", MMKVUtils.INSTANCE().getString("开发环境", ""));
        assertEquals("", AppUser.getInstance().getLoginInfo().getId());
        // Choosing 测试环境 clears the login and kills the process; the stored choice is then mapped
        // through baseUrl to the apiTest string.
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        // the next start takes its server from the stored choice
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.apiTest),
                invokeBaseUrl(MMKVUtils.INSTANCE().getString("开发环境", "")));
    }

    private static String invokeBaseUrl(String env) throws Exception {
        // Looked up by name and made accessible, then invoked with a null receiver as a static
        // method. Anything it throws arrives wrapped in InvocationTargetException.
        java.lang.reflect.Method method = AsyncHttpHelper.class.getDeclaredMethod("baseUrl", String.class);
        method.setAccessible(true);
        return (String) method.invoke(null, env);
    }
}
