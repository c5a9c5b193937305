/*
 * Binds layout item_intimacy: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemIntimacyBindingImpl extends RootOnlyBinding {
    public ItemIntimacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
