/*
 * Binds layout item_single_photo: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSinglePhotoBindingImpl extends RootOnlyBinding {
    public ItemSinglePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
