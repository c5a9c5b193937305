/*
 * Binds layout dialog_publish_dynamic: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogPublishDynamicBindingImpl extends RootOnlyBinding {
    public DialogPublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
