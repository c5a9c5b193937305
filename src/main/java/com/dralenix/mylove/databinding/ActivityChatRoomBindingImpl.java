/*
 * Binds layout activity_chat_room: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChatRoomBindingImpl extends RootOnlyBinding {
    public ActivityChatRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
