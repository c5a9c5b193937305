/*
 * Binds layout item_new_call_log: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNewCallLogBindingImpl extends RootOnlyBinding {
    public ItemNewCallLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
