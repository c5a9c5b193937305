/*
 * Binds layout item_visitor_center: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemVisitorCenterBindingImpl extends RootOnlyBinding {
    public ItemVisitorCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
