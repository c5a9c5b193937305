/*
 * Binds layout dialog_set_qrcode: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSetQrcodeBindingImpl extends RootOnlyBinding {
    public DialogSetQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
