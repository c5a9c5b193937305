/*
 * Binds layout activity_user_album: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUserAlbumBindingImpl extends RootOnlyBinding {
    public ActivityUserAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
