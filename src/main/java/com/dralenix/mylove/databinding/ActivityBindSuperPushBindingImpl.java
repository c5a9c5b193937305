/*
 * Binds layout activity_bind_super_push: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindSuperPushBindingImpl extends RootOnlyBinding {
    public ActivityBindSuperPushBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
