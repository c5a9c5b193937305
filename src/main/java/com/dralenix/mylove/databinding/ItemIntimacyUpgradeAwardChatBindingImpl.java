/*
 * Binds layout item_intimacy_upgrade_award_chat: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemIntimacyUpgradeAwardChatBindingImpl extends RootOnlyBinding {
    public ItemIntimacyUpgradeAwardChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
