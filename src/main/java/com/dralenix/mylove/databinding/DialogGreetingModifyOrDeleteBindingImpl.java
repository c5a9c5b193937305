/*
 * Binds layout dialog_greeting_modify_or_delete: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogGreetingModifyOrDeleteBindingImpl extends RootOnlyBinding {
    public DialogGreetingModifyOrDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
