/*
 * Binds layout item_privacy_setting: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemPrivacySettingBindingImpl extends RootOnlyBinding {
    public ItemPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
