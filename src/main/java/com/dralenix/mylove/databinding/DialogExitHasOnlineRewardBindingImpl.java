/*
 * Binds layout dialog_exit_has_online_reward: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogExitHasOnlineRewardBindingImpl extends RootOnlyBinding {
    public DialogExitHasOnlineRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
