/*
 * Typed handles to the views of the toplayoubinding top bar (status bar spacer, back button, title
 * and bottom line), set once by ToplayoubindingBindingImpl from the mapped slots.
 */
package com.dralenix.mylove.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToplayoubindingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottom;

    protected ToplayoubindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, View statusBarView, TextView tvTitle, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.statusBarView = statusBarView;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
    }
}
