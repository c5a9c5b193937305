/*
 * Binds layout item_renren_layout: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRenrenLayoutBindingImpl extends RootOnlyBinding {
    public ItemRenrenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
