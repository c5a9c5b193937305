/*
 * Binds layout activity_first_charge_details: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFirstChargeDetailsBindingImpl extends RootOnlyBinding {
    public ActivityFirstChargeDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
