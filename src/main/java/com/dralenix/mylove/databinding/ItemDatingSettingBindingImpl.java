/*
 * Binds layout item_dating_setting: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDatingSettingBindingImpl extends RootOnlyBinding {
    public ItemDatingSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
