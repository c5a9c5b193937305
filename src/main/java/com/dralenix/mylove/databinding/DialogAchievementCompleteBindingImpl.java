/*
 * Binds layout dialog_achievement_complete: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAchievementCompleteBindingImpl extends RootOnlyBinding {
    public DialogAchievementCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
