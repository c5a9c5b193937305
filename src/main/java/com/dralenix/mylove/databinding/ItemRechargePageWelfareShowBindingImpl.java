/*
 * Binds layout item_recharge_page_welfare_show: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRechargePageWelfareShowBindingImpl extends RootOnlyBinding {
    public ItemRechargePageWelfareShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
