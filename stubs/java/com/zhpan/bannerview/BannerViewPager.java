/*
 * Stand-in for com.zhpan.bannerview.BannerViewPager (not served by any registry here): the banner
 * pager of items of type T. A ViewPager whose pages the BaseBannerAdapter makes from its layout,
 * turning to the next page every few seconds while its lifecycle is resumed.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<T> data = new ArrayList<>();
    private final Runnable turn = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private boolean resumed;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Builds the pages from the adapter; call after setAdapter. */
    public void create() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Every page is inflated from getLayoutId(0), because this stub never asks the
                // adapter for a view type. The library's adapter can give each position its own
                // type.
                View page = LayoutInflater.from(container.getContext()).inflate(adapter.getLayoutId(0), container, false);
                adapter.bindData(new BaseViewHolder<>(page), data.get(position), position, data.size());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void refreshData(List<T> list) {
        data.clear();
        data.addAll(list);
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        schedule();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        resumed = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        schedule();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (resumed && data.size() > 1) {
            postDelayed(turn, INTERVAL);
        }
    }

    private void turnPage() {
        if (data.size() > 1) {
            // After the last page, the stub goes back to page 0 through the pager itself and draws
            // no page indicator. By default, the library loops its pages endlessly and shows an
            // indicator.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
        }
        schedule();
    }
}
