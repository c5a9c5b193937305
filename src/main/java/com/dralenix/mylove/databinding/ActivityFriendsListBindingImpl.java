/*
 * Binds layout activity_friends_list: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFriendsListBindingImpl extends RootOnlyBinding {
    public ActivityFriendsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
