/*
 * Stand-in for com.zhpan.bannerview.BannerViewPager (not served by any registry here): the banner
 * pager of items of type T; so far only the view that layouts place.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerViewPager<T> extends FrameLayout {
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
