/*
 * Binds layout item_roll_dice_reward: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRollDiceRewardBindingImpl extends RootOnlyBinding {
    public ItemRollDiceRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
