/*
 * Binds layout item_like_avatar: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLikeAvatarBindingImpl extends RootOnlyBinding {
    public ItemLikeAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
