/*
 * Binds layout activity_mypurse: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMypurseBindingImpl extends RootOnlyBinding {
    public ActivityMypurseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
