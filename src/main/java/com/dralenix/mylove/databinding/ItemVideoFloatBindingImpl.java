/*
 * Binds layout item_video_float: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemVideoFloatBindingImpl extends RootOnlyBinding {
    public ItemVideoFloatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
