/*
 * Small app-wide helpers: starting screens and the web page screen, the loading dialog, sizes,
 * the keyboard and clipboard, encoding values for requests and telling the network type.
 */
package com.raltano.oqewrsg.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.Utils;
import com.raltano.oqewrsg.webview.WebViewActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class ApplicationUtil {
    /**
     * Weak, so the tracked dialog does not keep its activity alive; it starts empty, so
     * dismissLoadingDialog does nothing before the first show.
     */
    private static WeakReference<Dialog> loadingDialog = new WeakReference<>(null);

    /** Starts the screen with the bundle's values as its extras (the bundle may be null). */
    public static void jumpToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a web page (WEB_VIEW_URL, WEB_VIEW_TITLE) in the app. */
    public static void openH5Activity(Context context, Bundle bundle) {
        jumpToActivity(context, WebViewActivity.class, bundle);
    }

    /** As above; addParams says whether the common request fields go onto the URL. */
    public static void openH5Activity(Context context, Bundle bundle, boolean addParams) {
        // Copies the bundle so the caller's own bundle doesn't gain the extra key; a null bundle
        // becomes an empty one.
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        // Stored as the text "1" or "0", not as a boolean extra.
        extras.putString("WEB_VIEW_AUTO_ADD_PARAMS", addParams ? "1" : "0");
        openH5Activity(context, extras);
    }

    public static void showLoadingDialog(Context context) {
        // At most one loading dialog is tracked: any earlier one is closed before a new one opens.
        dismissLoadingDialog();
        // A finishing activity cannot show a window, so nothing is shown and, after the dismiss
        // above, nothing is tracked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back and outside taps do not close it; only dismissLoadingDialog does.
        dialog.setCancelable(false);
        dialog.show();
        loadingDialog = new WeakReference<>(dialog);
    }

    public static void dismissLoadingDialog() {
        Dialog dialog = loadingDialog.get();
        // A dialog already closed, or already collected, is skipped.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        // The reference is cleared even when dismiss threw, so a later call doesn't try the same
        // dialog again.
        loadingDialog = new WeakReference<>(null);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5, giving 28.
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void copyStr(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The new clip replaces whatever was on the clipboard; "text" is only its label.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            // Any installed package with this name counts; a lookup that finds none throws, which
            // reads as not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Base64 of the UTF-8 text, "" for null. */
    public static String encodeToString(String value) {
        if (value == null) {
            return "";
        }
        // Encodes the UTF-8 bytes on one line: "ab" gives "YWI=".
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** WIFI, MOBILE or NONE. */
    public static String getNetWorkType() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connected type other than Wi-Fi is reported as MOBILE, ethernet included.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
