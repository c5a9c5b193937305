/*
 * Binds layout fragment_friend_list: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFriendListBindingImpl extends RootOnlyBinding {
    public FragmentFriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
