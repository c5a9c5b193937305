/*
 * Binds layout activity_forgot_password: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgotPasswordBindingImpl extends RootOnlyBinding {
    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
