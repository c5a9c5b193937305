/*
 * Binds layout dialog_ban: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBanBindingImpl extends RootOnlyBinding {
    public DialogBanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
