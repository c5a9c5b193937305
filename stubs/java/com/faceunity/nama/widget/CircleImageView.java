/*
 * Stand-in for com.faceunity.nama.widget.CircleImageView of the FaceUnity SDK (not served by any
 * registry here): hands on to hdodenhof's CircleImageView, a round image view.
 */
package com.faceunity.nama.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
