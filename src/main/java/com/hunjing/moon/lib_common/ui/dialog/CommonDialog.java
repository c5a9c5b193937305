/*
 * The app's confirm dialog: a title, a message, a cancel and a confirm button (the confirm text in
 * the given colour). Confirming hands the message to the listener.
 */
package com.hunjing.moon.lib_common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * XPopup inflates the layout from getImplLayoutId() and calls onCreate() once the views exist. The
 * fields are all final, so a dialog shows the same text each time it opens.
 */
public class CommonDialog extends CenterPopupView {
    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;
    /**
     * 0 keeps the colour from the layout; see the check in onCreate.
     */
    private final int confirmColorRes;
    /**
     * May be null: the buttons still dismiss the dialog, and nothing is reported.
     */
    private final DialogSubmitListenerValue<String> listener;

    /** type 0 shows both buttons, any other type only the confirm button. */
    private final int type;

    public CommonDialog(Context context, int type, String title, String content, String confirmText,
                        String cancelText, int confirmColorRes, DialogSubmitListenerValue<String> listener) {
        super(context);
        this.type = type;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmColorRes = confirmColorRes;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain the four ids looked up in onCreate, or findViewById returns null
        // and setText throws.
        return R.layout.dialog_common;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        cancel.setText(cancelText);
        // For type 1, the cancel text is still set but never seen, so the only way out is confirm
        // (or the popup's own dismiss).
        cancel.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        confirm.setText(confirmText);
        // Resource id 0 names no colour, and getColor would throw for it, so the layout's colour
        // is kept.
        if (confirmColorRes != 0) {
            confirm.setTextColor(ContextCompat.getColor(getContext(), confirmColorRes));
        }
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDialogCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, whatever the listener then does.
            dismiss();
            if (listener != null) {
                // The listener gets the message passed in as content, not any user input; content
                // "ok?" gives onDialogSubmit("ok?").
                listener.onDialogSubmit(content);
            }
        });
    }
}
