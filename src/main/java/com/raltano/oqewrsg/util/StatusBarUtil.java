/*
 * Lays the screen under a transparent status bar and sizes the screen's own status bar view to
 * the bar's height, so the header starts below it.
 */
package com.raltano.oqewrsg.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {
    public static void setCustomStatusBar(Activity activity, View statusBarView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null && id > 0) {
                params.height = activity.getResources().getDimensionPixelSize(id);
                statusBarView.setLayoutParams(params);
            }
        }
    }
}
