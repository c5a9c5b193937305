/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
 * here): the usual navigator. A FrameLayout holding a horizontally scrollable row of the
 * adapter's title views, with the adapter's indicator drawn behind them. It marks the selected
 * title, passes the pager's progress to the titles and the indicator, tells the indicator where
 * the titles are after each layout, and scrolls the row so the selected title stays in sight.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView scrollView;
    private final FrameLayout indicatorContainer;
    private final LinearLayout titleContainer;
    private final List<PositionData> positions = new ArrayList<>();

    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean attached;
    private int selectedIndex;
    private float lastScrollSum = -1f;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The titles and indicator come from adapter; they are built once this is on a MagicIndicator. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The stub keeps no observer on the adapter, so changed titles appear only after another
        // setAdapter call. The library rebuilds the titles when the adapter's notifyDataSetChanged
        // is called.
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        positions.clear();
        indicator = null;
        lastScrollSum = -1f;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // Titles always keep their own width, because the stub has no adjust mode. In the
                // library, adjust mode spreads the titles evenly over the navigator's width.
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        applySelection();
        requestLayout();
    }

    private int titleCount() {
        return titleContainer.getChildCount();
    }

    private IPagerTitleView titleAt(int index) {
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void applySelection() {
        int total = titleCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == selectedIndex) {
                title.onSelected(i, total);
            } else {
                title.onDeselected(i, total);
            }
        }
        if (indicator != null && total > 0) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleCount(); i++) {
            positions.add(positionOf(titleContainer.getChildAt(i)));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        scrollToward(selectedIndex, 0f, false);
    }

    private static PositionData positionOf(View view) {
        PositionData data = new PositionData();
        data.mLeft = view.getLeft();
        data.mTop = view.getTop();
        data.mRight = view.getRight();
        data.mBottom = view.getBottom();
        data.mContentLeft = data.mLeft;
        data.mContentTop = data.mTop;
        data.mContentRight = data.mRight;
        data.mContentBottom = data.mBottom;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Paint paint = textView.getPaint();
            CharSequence text = textView.getText();
            Rect bounds = new Rect();
            String string = text == null ? "" : text.toString();
            paint.getTextBounds(string, 0, string.length(), bounds);
            int contentWidth = Math.min(Math.round(paint.measureText(string)), data.width());
            int contentHeight = Math.min(bounds.height(), data.height());
            data.mContentLeft = data.mLeft + (data.width() - contentWidth) / 2;
            data.mContentRight = data.mContentLeft + contentWidth;
            data.mContentTop = data.mTop + (data.height() - contentHeight) / 2;
            data.mContentBottom = data.mContentTop + contentHeight;
        }
        return data;
    }

    /** Scrolls the row so the point between two titles' centres sits in the middle. */
    private void scrollToward(int position, float offset, boolean smooth) {
        if (positions.isEmpty() || position < 0 || position >= positions.size()) {
            return;
        }
        float center = positions.get(position).horizontalCenter();
        if (offset > 0f && position + 1 < positions.size()) {
            center += (positions.get(position + 1).horizontalCenter() - center) * offset;
        }
        int target = Math.max(0, Math.round(center - getWidth() / 2f));
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int total = titleCount();
        float sum = position + positionOffset;
        boolean leftToRight = lastScrollSum < 0f || sum >= lastScrollSum;
        lastScrollSum = sum;
        // Only the two titles either side of the scroll get onLeave/onEnter, and only while the
        // offset is above zero. In the library, a helper spreads these calls over every title, so
        // a title never misses the end of its progress.
        if (positionOffset > 0f && position + 1 < total) {
            IPagerTitleView current = titleAt(position);
            IPagerTitleView next = titleAt(position + 1);
            if (leftToRight) {
                if (current != null) {
                    current.onLeave(position, total, positionOffset, true);
                }
                if (next != null) {
                    next.onEnter(position + 1, total, positionOffset, true);
                }
            } else {
                if (next != null) {
                    next.onLeave(position + 1, total, 1f - positionOffset, false);
                }
                if (current != null) {
                    current.onEnter(position, total, 1f - positionOffset, false);
                }
            }
        }
        // The row always follows the pager's scroll and always centres the selected title. The
        // stub has none of the library's switches that turn pivot scrolling or follow-touch off or
        // move the pivot.
        scrollToward(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0) {
            return;
        }
        selectedIndex = position;
        applySelection();
        scrollToward(position, 0f, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
