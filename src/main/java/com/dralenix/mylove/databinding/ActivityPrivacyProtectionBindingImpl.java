/*
 * Binds layout activity_privacy_protection: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrivacyProtectionBindingImpl extends RootOnlyBinding {
    public ActivityPrivacyProtectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
