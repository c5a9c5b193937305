/*
 * Binds layout activity_login_warning_hint: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginWarningHintBindingImpl extends RootOnlyBinding {
    public ActivityLoginWarningHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
