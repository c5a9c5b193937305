/*
 * The home TV wall: shows the gift notices one at a time in the given item layout (its
 * tv_dynamic_tv line), moving to the next every few seconds while playing, with the current
 * notice's time in the time view.
 */
package com.raltano.oqewrsg.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.bean.NoticeModel;

import java.util.ArrayList;
import java.util.List;

public class NewAnimatBanner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final List<Object> items = new ArrayList<>();
    private final Runnable next = this::showNext;
    private int contentLayout = R.layout.item_dynamic_tv;
    private TextView timeView;
    private boolean autoPlay;
    private boolean playing;
    private int index = -1;
    private int width = LayoutParams.MATCH_PARENT;
    private int height = LayoutParams.WRAP_CONTENT;

    public NewAnimatBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(int layoutRes) {
        contentLayout = layoutRes;
    }

    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    /** Only the plain one-at-a-time type (0) exists. */
    public void setType(int type) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPageMargin(int margin) {
        setPadding(margin, 0, margin, 0);
    }

    /** Items are not scaled: every ratio shows them at full size. */
    public void setScalingRatio(float ratio) {
    }

    public void setImgSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setImagesToBanner(List<Object> list) {
        items.clear();
        items.addAll(list);
        index = -1;
        showNext();
    }

    /** Puts one new notice in front and shows it. */
    public void setData(NoticeModel notice) {
        items.add(0, notice);
        index = -1;
        showNext();
    }

    public void startPlay() {
        playing = autoPlay;
        removeCallbacks(next);
        if (playing) {
            postDelayed(next, INTERVAL);
        }
    }

    public void onPause() {
        playing = false;
        removeCallbacks(next);
    }

    public void onDestroy() {
        onPause();
        items.clear();
        removeAllViews();
    }

    private void showNext() {
        removeCallbacks(next);
        if (items.isEmpty()) {
            return;
        }
        index = (index + 1) % items.size();
        NoticeModel notice = (NoticeModel) items.get(index);
        View view = LayoutInflater.from(getContext()).inflate(contentLayout, this, false);
        ((TextView) view.findViewById(R.id.tv_dynamic_tv)).setText(getContext().getString(R.string.home_tv_notice,
                notice.getNickname(), notice.getTo_nickname(), notice.getGift_name(), notice.getGift_num()));
        removeAllViews();
        addView(view, new LayoutParams(width, height));
        if (timeView != null) {
            timeView.setText(notice.getTime());
        }
        if (playing) {
            postDelayed(next, INTERVAL);
        }
    }
}
