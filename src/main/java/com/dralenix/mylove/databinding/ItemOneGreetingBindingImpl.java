/*
 * Binds layout item_one_greeting: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOneGreetingBindingImpl extends RootOnlyBinding {
    public ItemOneGreetingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
