/*
 * Binds layout dialog_call_set_sound: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogCallSetSoundBindingImpl extends RootOnlyBinding {
    public DialogCallSetSoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
