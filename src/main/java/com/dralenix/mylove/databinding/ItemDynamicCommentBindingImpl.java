/*
 * Binds layout item_dynamic_comment: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDynamicCommentBindingImpl extends RootOnlyBinding {
    public ItemDynamicCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
