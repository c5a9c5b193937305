/*
 * Photo viewer for a post's photos (str_list), opened at position; swiping pages through them and
 * the title shows "n/total".
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.util.GlideUtil;

import java.util.ArrayList;

/**
 * A photo pager over the URL list in the str_list extra, one ImageView per page, with the title
 * kept as the 1-based page over the total.
 */
public class TopicImgDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "图片";
        setContentView(R.layout.activity_topic_img_detail);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        ArrayList<String> photos = getIntent().getStringArrayListExtra("str_list");
        // A missing extra becomes an empty list, so getCount returns 0 and the pager stays blank
        // instead of failing on null.
        ArrayList<String> list = photos == null ? new ArrayList<>() : photos;
        TextView title = findViewById(R.id.tv_page_title);
        ViewPager pager = findViewById(R.id.vp_topic_img);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, because instantiateItem returns the
                // view itself, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.loadRectangleImage(image, list.get(position), 0, R.drawable.ic_avatar_placeholder);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView in instantiateItem when ViewPager drops a page outside its
                // offscreen range; PagerAdapter's default destroyItem throws, so this override is
                // required.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, position 2 in a list of 5 photos shows 3/5.
                title.setText((position + 1) + "/" + list.size());
            }
        });
        // Clamps the requested start into 0..size-1: a position of 7 with 5 photos gives 4, a
        // negative gives 0, and an empty list gives max(0, min(p, -1)) = 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), list.size() - 1));
        pager.setCurrentItem(position, false);
        // Set by hand because onPageSelected only fires when the item changes, so a start at 0
        // would leave the title unset; an empty list shows a blank title instead of "1/0".
        title.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }
}
