/*
 * Binds layout activity_report_details: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityReportDetailsBindingImpl extends RootOnlyBinding {
    public ActivityReportDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
