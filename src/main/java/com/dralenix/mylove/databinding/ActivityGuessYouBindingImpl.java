/*
 * Binds layout activity_guess_you: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGuessYouBindingImpl extends RootOnlyBinding {
    public ActivityGuessYouBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
