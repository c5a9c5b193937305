/*
 * Binds layout dialog_user_intimacy_task_complete: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUserIntimacyTaskCompleteBindingImpl extends RootOnlyBinding {
    public DialogUserIntimacyTaskCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
