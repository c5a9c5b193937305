/*
 * Binds layout item_roll_dice_history: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRollDiceHistoryBindingImpl extends RootOnlyBinding {
    public ItemRollDiceHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
