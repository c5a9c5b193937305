/*
 * Binds layout activity_video_payment: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoPaymentBindingImpl extends RootOnlyBinding {
    public ActivityVideoPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
