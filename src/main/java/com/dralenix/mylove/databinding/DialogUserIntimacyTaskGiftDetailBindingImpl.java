/*
 * Binds layout dialog_user_intimacy_task_gift_detail: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUserIntimacyTaskGiftDetailBindingImpl extends RootOnlyBinding {
    public DialogUserIntimacyTaskGiftDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
