/*
 * Binds layout activity_bind_alipay: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindAlipayBindingImpl extends RootOnlyBinding {
    public ActivityBindAlipayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
