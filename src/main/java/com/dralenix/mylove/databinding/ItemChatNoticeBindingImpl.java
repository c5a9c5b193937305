/*
 * Binds layout item_chat_notice: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChatNoticeBindingImpl extends RootOnlyBinding {
    public ItemChatNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
