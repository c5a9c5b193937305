/*
 * A text view that shows its compound drawables beside the text (labels such as 金币 and 我的钱包).
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {
    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
