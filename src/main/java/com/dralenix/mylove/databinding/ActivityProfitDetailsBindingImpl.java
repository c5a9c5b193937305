/*
 * Binds layout activity_profit_details: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProfitDetailsBindingImpl extends RootOnlyBinding {
    public ActivityProfitDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
