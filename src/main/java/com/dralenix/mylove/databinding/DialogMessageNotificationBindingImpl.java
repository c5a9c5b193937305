/*
 * Binds layout dialog_message_notification: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogMessageNotificationBindingImpl extends RootOnlyBinding {
    public DialogMessageNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
