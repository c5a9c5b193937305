/*
 * Binds layout fragment_dynamic_left: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDynamicLeftBindingImpl extends RootOnlyBinding {
    public FragmentDynamicLeftBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
