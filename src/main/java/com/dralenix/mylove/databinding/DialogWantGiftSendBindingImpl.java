/*
 * Binds layout dialog_want_gift_send: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogWantGiftSendBindingImpl extends RootOnlyBinding {
    public DialogWantGiftSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
