/*
 * Binds layout dialog_upgrade_strategy: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUpgradeStrategyBindingImpl extends RootOnlyBinding {
    public DialogUpgradeStrategyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
