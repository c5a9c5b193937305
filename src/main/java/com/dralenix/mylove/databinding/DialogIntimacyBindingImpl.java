/*
 * Binds layout dialog_intimacy: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogIntimacyBindingImpl extends RootOnlyBinding {
    public DialogIntimacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
