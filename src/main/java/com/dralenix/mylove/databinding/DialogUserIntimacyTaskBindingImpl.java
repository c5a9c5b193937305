/*
 * Binds layout dialog_user_intimacy_task: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUserIntimacyTaskBindingImpl extends RootOnlyBinding {
    public DialogUserIntimacyTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
