/*
 * Binds layout activity_login_loading: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginLoadingBindingImpl extends RootOnlyBinding {
    public ActivityLoginLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
