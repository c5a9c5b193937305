/*
 * Binds layout item_roll_dice_history_reward: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRollDiceHistoryRewardBindingImpl extends RootOnlyBinding {
    public ItemRollDiceHistoryRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
