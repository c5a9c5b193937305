/*
 * The binding type of the toplayoubinding_no_line top bar, included by activity_dynamic_details;
 * no caller reads any of its views, so it holds only the root.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class ToplayoubindingNoLineBinding extends RootOnlyBinding {
    protected ToplayoubindingNoLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
