/*
 * Binds layout dialog_set_qrcode_to_user: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSetQrcodeToUserBindingImpl extends RootOnlyBinding {
    public DialogSetQrcodeToUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
