/*
 * Binds layout activity_my_achievement: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyAchievementBindingImpl extends RootOnlyBinding {
    public ActivityMyAchievementBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
