/*
 * Binds layout activity_visitor_center: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVisitorCenterBindingImpl extends RootOnlyBinding {
    public ActivityVisitorCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
