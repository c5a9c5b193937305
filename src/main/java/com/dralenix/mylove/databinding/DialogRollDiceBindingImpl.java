/*
 * Binds layout dialog_roll_dice: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRollDiceBindingImpl extends RootOnlyBinding {
    public DialogRollDiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
