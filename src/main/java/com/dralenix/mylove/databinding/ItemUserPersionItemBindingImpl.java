/*
 * Binds layout item_user_persion_item: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUserPersionItemBindingImpl extends RootOnlyBinding {
    public ItemUserPersionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
