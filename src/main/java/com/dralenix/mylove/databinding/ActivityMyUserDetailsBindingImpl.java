/*
 * Binds layout activity_my_user_details: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyUserDetailsBindingImpl extends RootOnlyBinding {
    public ActivityMyUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
