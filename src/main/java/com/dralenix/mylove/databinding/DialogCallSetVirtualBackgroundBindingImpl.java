/*
 * Binds layout dialog_call_set_virtual_background: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogCallSetVirtualBackgroundBindingImpl extends RootOnlyBinding {
    public DialogCallSetVirtualBackgroundBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
