/*
 * Binds layout item_friend_list: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFriendListBindingImpl extends RootOnlyBinding {
    public ItemFriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
