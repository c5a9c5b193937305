/*
 * Binds layout activity_anchor_user: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAnchorUserBindingImpl extends RootOnlyBinding {
    public ActivityAnchorUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
