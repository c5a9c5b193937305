/*
 * A CollapsingToolbarLayout that tells a listener when its content scrim is shown or hidden.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }

    private OnScrimsListener listener;
    /**
     * The last state passed on; it starts false, so a first call with false reports nothing.
     */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        this.listener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The parent applies the scrim first, so the listener sees the new state already in
        // effect.
        super.setScrimsShown(shown, animate);
        // Only real changes are reported; repeated calls with the same value while scrolling stay
        // silent.
        if (shown != scrimsShown) {
            scrimsShown = shown;
            if (listener != null) {
                listener.onScrimsStateChange(this, shown);
            }
        }
    }
}
