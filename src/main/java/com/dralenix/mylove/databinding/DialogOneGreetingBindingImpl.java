/*
 * Binds layout dialog_one_greeting: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogOneGreetingBindingImpl extends RootOnlyBinding {
    public DialogOneGreetingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
