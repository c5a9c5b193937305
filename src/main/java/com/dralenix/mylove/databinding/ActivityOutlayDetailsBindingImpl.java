/*
 * Binds layout activity_outlay_details: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOutlayDetailsBindingImpl extends RootOnlyBinding {
    public ActivityOutlayDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
