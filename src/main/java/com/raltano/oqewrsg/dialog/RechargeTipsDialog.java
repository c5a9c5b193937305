/*
 * The recharge reminder: tells the user their gold is short and offers the recharge screen.
 * The scene says where it was raised ("2" = sending a gift); the listener, when given, hears
 * which way the user went.
 */
package com.raltano.oqewrsg.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListener;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.raltano.oqewrsg.bean.CertBean;

import recharge.RechargeHelper;

public class RechargeTipsDialog extends CenterPopupView {
    private final CertBean certBean;
    private final DialogSubmitListener listener;

    public RechargeTipsDialog(Context context, CertBean certBean, String scene, DialogSubmitListener listener) {
        super(context);
        this.certBean = certBean;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recharge_tips;
    }

    @Override
    protected void onCreate() {
        TextView content = findViewById(R.id.tv_recharge_content);
        content.setText(StringUtils.isEmptyReturn(certBean.getRecharge_msg(), getContext().getString(R.string.recharge_tips)));
        findViewById(R.id.tv_recharge_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDialogCancel();
            }
        });
        findViewById(R.id.tv_recharge_confirm).setOnClickListener(v -> {
            dismiss();
            RechargeHelper.showRecharge(getContext());
            if (listener != null) {
                listener.onDialogSubmit();
            }
        });
    }
}
