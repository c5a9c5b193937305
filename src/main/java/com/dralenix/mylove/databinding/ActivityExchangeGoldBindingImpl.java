/*
 * Binds layout activity_exchange_gold: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityExchangeGoldBindingImpl extends RootOnlyBinding {
    public ActivityExchangeGoldBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
