/*
 * Binds layout dialog_man_upload_avatar_tips: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogManUploadAvatarTipsBindingImpl extends RootOnlyBinding {
    public DialogManUploadAvatarTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
