/*
 * Binds layout activity_add_chat_quick_message: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddChatQuickMessageBindingImpl extends RootOnlyBinding {
    public ActivityAddChatQuickMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
