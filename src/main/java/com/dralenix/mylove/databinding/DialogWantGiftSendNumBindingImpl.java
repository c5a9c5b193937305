/*
 * Binds layout dialog_want_gift_send_num: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogWantGiftSendNumBindingImpl extends RootOnlyBinding {
    public DialogWantGiftSendNumBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
