/*
 * Dialogs many screens share: the real-person verification prompt, the quick recharge offer and a
 * plain confirm dialog.
 */
package com.raltano.oqewrsg.fragment;

import android.content.Context;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListener;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerHsaDismissValue;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.hunjing.moon.lib_common.ui.dialog.CommonDialog;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.RechargeActivity;
import com.raltano.oqewrsg.bean.OrderBean;

/**
 * Provides static helpers that each build an XPopup around the shared CommonDialog with the main
 * colour and show it at once. The first two wrap the caller's listener, so a null listener is
 * allowed and CommonDialog's String value is dropped; the recharge helper also opens
 * RechargeActivity on confirm. commonDialog passes its listener through unchanged.
 */
public class CommonDialogUtils {
    /** Asks the user to pass the real-person (face) check before going on. */
    public static void showAuthDialog(Context context, String message, DialogSubmitListener listener) {
        // Touch-outside and back-press use XPopup's defaults here, since the builder sets neither.
        new XPopup.Builder(context).asCustom(new CommonDialog(context, 0, "真人认证", message, "去认证", "取消",
                R.color.color_main, new DialogSubmitListenerValue<String>() {
            @Override
            public void onDialogCancel() {
                if (listener != null) {
                    listener.onDialogCancel();
                }
            }

            @Override
            public void onDialogSubmit(String value) {
                if (listener != null) {
                    listener.onDialogSubmit();
                }
            }
        })).show();
    }

    /** Offers recharging when gold is short; going on opens the recharge screen for this user and source. */
    public static void showNewQuickRechargeDialog(Context context, boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                                                  int userId, int source, DialogSubmitListenerHsaDismissValue<OrderBean> listener) {
        // The two flags decide whether tapping outside the dialog or pressing back can close the
        // offer.
        new XPopup.Builder(context).dismissOnTouchOutside(dismissOnTouchOutside).dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(new CommonDialog(context, 0, "金币不足", context.getString(R.string.recharge_tips), "去充值", "取消",
                        R.color.color_main, new DialogSubmitListenerValue<String>() {
                    @Override
                    public void onDialogCancel() {
                        if (listener != null) {
                            listener.onDialogCancel();
                        }
                    }

                    @Override
                    public void onDialogSubmit(String value) {
                        // The recharge screen opens first, then the listener hears
                        // onDialogDismiss, not onDialogSubmit; no OrderBean is handed to it here.
                        RechargeActivity.start(context, source, userId);
                        if (listener != null) {
                            listener.onDialogDismiss();
                        }
                    }
                })).show();
    }

    /**
     * The listener goes straight to CommonDialog and receives its String value on confirm.
     */
    public static void commonDialog(Context context, String title, String content, String confirmText, String cancelText,
                                    boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                                    DialogSubmitListenerValue<String> listener) {
        new XPopup.Builder(context).dismissOnTouchOutside(dismissOnTouchOutside).dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(new CommonDialog(context, 0, title, content, confirmText, cancelText, R.color.color_main, listener)).show();
    }
}
