/*
 * Binds layout fragment_withdraw: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWithdrawBindingImpl extends RootOnlyBinding {
    public FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
