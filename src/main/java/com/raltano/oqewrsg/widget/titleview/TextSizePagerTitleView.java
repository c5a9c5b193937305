/*
 * A tab title that also changes its text size when its page is selected.
 */
package com.raltano.oqewrsg.widget.titleview;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TextSizePagerTitleView extends SimplePagerTitleView {
    /**
     * Both sizes default to 15sp, so a title with neither setter called keeps one size.
     */
    private float normalTextSize = 15;
    private float selectedTextSize = 15;

    public TextSizePagerTitleView(Context context) {
        super(context);
    }

    /** In sp. */
    public void setNormalTextSize(float size) {
        normalTextSize = size;
        // Applied at once so the title has this size before any page is selected.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** In sp. */
    public void setSelectedTextSize(float size) {
        // Only stored; it takes effect at the next onSelected, so set it before the title can be
        // selected.
        selectedTextSize = size;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The parent runs first, keeping its selected styling, and the size is changed after it.
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }
}
