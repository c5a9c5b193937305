/*
 * Binds layout item_greeting_shortcut: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGreetingShortcutBindingImpl extends RootOnlyBinding {
    public ItemGreetingShortcutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
