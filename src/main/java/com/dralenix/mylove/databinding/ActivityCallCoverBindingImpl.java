/*
 * Binds layout activity_call_cover: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCallCoverBindingImpl extends RootOnlyBinding {
    public ActivityCallCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
