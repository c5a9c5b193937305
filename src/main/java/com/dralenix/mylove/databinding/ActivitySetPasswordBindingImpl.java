/*
 * Binds layout activity_set_password: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySetPasswordBindingImpl extends RootOnlyBinding {
    public ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
