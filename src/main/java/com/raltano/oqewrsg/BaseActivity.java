/*
 * Base of the app's screens: the page name used in behaviour logs, the move to another screen that
 * closes the ones behind it, and the app-wide guard against repeated taps.
 */
package com.raltano.oqewrsg;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.raltano.oqewrsg.util.ApplicationUtil;

public class BaseActivity extends AppCompatActivity {
    private static long lastClickTime;
    protected String pageName = "";

    /** True when the last accepted tap was less than ms ago: this tap is then dropped. */
    public static boolean checkTimeClick(long ms) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Opens the screen and closes every other one. */
    public void jump(Class<? extends Activity> cls, Bundle bundle) {
        ApplicationUtil.dismissLoadingDialog();
        ApplicationUtil.jumpToActivity(this, cls, bundle);
        ActivityUtils.finishOtherActivities(cls);
    }
}
