/*
 * Binds layout fragment_call_set_sound: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCallSetSoundBindingImpl extends RootOnlyBinding {
    public FragmentCallSetSoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
