/*
 * Binds layout activity_bind_bank: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindBankBindingImpl extends RootOnlyBinding {
    public ActivityBindBankBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
