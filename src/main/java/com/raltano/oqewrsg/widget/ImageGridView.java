/*
 * The grid of a post's pictures in the dynamic-detail screen.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ImageGridView extends GridView {
    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
