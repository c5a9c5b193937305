/*
 * Binds layout item_user_persion: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUserPersionBindingImpl extends RootOnlyBinding {
    public ItemUserPersionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
