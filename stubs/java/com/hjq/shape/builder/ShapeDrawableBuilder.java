/*
 * Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder of the ShapeView library (not served by
 * any registry here): collects a solid colour or a two-colour gradient and a stroke width, and
 * puts them on its view as a GradientDrawable background.
 */
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View mView;
    private int[] mColors = {Color.TRANSPARENT, Color.TRANSPARENT};
    private int mStrokeSize;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mColors = new int[] {color, color};
        return this;
    }

    // Left to right, as ShapeView draws a gradient by default.
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mColors = new int[] {startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                mColors);
        // No stroke colour is set anywhere in the app, so a stroke has only its width.
        drawable.setStroke(mStrokeSize, Color.TRANSPARENT);
        mView.setBackground(drawable);
    }
}
