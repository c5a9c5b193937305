/*
 * Binds layout activity_bind_withdraw_wx: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindWithdrawWxBindingImpl extends RootOnlyBinding {
    public ActivityBindWithdrawWxBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
