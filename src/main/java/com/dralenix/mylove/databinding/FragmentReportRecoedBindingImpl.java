/*
 * Binds layout fragment_report_recoed: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentReportRecoedBindingImpl extends RootOnlyBinding {
    public FragmentReportRecoedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
