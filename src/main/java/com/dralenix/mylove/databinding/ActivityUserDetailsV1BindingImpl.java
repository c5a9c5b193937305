/*
 * Binds layout activity_user_details_v1: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUserDetailsV1BindingImpl extends RootOnlyBinding {
    public ActivityUserDetailsV1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
