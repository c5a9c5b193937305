/*
 * Helpers of the login tests: a phone with automatic time and the phone permission, the login
 * screen as the launcher opens it, taps, texts on screen and the screens the app opened.
 */
package com.raltano.oqewrsg.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.raltano.oqewrsg.NavActivityNew;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.util.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public abstract class LoginTestBase extends ServerTest {
    @Before
    public void phone() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the clock starts afresh each test: a tap of the last test must not count as a double tap
        ButtonUtils.isFastDoubleClick(View.NO_ID, 0);
    }

    /** Screens left open by a test would stay the app's "top activity" in the next. */
    @After
    public void closeScreens() {
        ActivityUtils.finishAllActivities();
    }

    protected NavActivityNew nav() {
        NavActivityNew activity = Robolectric.buildActivity(NavActivityNew.class).setup().get();
        settle();
        return activity;
    }

    /** Taps a view as a user would, not within the app's double-tap guard of the last tap. */
    protected void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        settle();
    }

    /** The next screen the app opened, started as Android would, or null. */
    protected Activity opened(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(expected.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** The shown view under root whose text is text, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
