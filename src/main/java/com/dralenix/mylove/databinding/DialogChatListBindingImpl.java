/*
 * Binds layout dialog_chat_list: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogChatListBindingImpl extends RootOnlyBinding {
    public DialogChatListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
