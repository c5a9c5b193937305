/*
 * Binds layout activity_face_comparison: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFaceComparisonBindingImpl extends RootOnlyBinding {
    public ActivityFaceComparisonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
