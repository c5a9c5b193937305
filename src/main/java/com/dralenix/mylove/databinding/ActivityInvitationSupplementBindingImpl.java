/*
 * Binds layout activity_invitation_supplement: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInvitationSupplementBindingImpl extends RootOnlyBinding {
    public ActivityInvitationSupplementBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
