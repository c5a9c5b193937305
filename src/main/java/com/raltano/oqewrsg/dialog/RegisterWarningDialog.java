/*
 * Shown when the server refuses a registration for this device (perfect.php code 406/407): the
 * reason and a button that closes the app's registration.
 */
package com.raltano.oqewrsg.dialog;

import android.content.Context;

import com.dralenix.mylove.R;
import com.lxj.xpopup.core.CenterPopupView;

public class RegisterWarningDialog extends CenterPopupView {
    public RegisterWarningDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_register_warning_plain;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_register_warning_ok).setOnClickListener(v -> dismiss());
    }
}
