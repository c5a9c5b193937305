/*
 * Binds layout dialog_show_qrcode: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogShowQrcodeBindingImpl extends RootOnlyBinding {
    public DialogShowQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
