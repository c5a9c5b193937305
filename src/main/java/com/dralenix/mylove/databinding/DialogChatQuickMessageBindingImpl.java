/*
 * Binds layout dialog_chat_quick_message: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogChatQuickMessageBindingImpl extends RootOnlyBinding {
    public DialogChatQuickMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
