/*
 * The binding of layout toplayoubinding_no_line: its root only.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ToplayoubindingNoLineBindingImpl extends ToplayoubindingNoLineBinding {
    public ToplayoubindingNoLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
