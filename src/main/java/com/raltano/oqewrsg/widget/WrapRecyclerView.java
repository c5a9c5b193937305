/*
 * The RecyclerView of the profile pages.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView; it keeps the two-argument constructor that layout inflation calls.
 */
public class WrapRecyclerView extends RecyclerView {
    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
