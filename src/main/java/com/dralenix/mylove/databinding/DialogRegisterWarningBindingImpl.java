/*
 * Binds layout dialog_register_warning: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRegisterWarningBindingImpl extends RootOnlyBinding {
    public DialogRegisterWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
