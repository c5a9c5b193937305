/*
 * Binds layout dialog_online_reward: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogOnlineRewardBindingImpl extends RootOnlyBinding {
    public DialogOnlineRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
