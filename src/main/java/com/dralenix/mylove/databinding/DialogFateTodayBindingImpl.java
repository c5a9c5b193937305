/*
 * Binds layout dialog_fate_today: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFateTodayBindingImpl extends RootOnlyBinding {
    public DialogFateTodayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
