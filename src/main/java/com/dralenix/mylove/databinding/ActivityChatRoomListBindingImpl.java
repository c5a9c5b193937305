/*
 * Binds layout activity_chat_room_list: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChatRoomListBindingImpl extends RootOnlyBinding {
    public ActivityChatRoomListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
