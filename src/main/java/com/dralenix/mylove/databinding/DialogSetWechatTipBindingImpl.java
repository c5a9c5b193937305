/*
 * Binds layout dialog_set_wechat_tip: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSetWechatTipBindingImpl extends RootOnlyBinding {
    public DialogSetWechatTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
