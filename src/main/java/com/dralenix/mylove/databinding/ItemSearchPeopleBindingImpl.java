/*
 * Binds layout item_search_people: its root only, no bound views or variables.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSearchPeopleBindingImpl extends RootOnlyBinding {
    public ItemSearchPeopleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
