/*
 * A post's picture grid: one cell per photo (or the video's cover, type 1), laid out in up to
 * three columns, reporting taps on cells through the GridView listener and taps on the empty area
 * beside the cells through OnTouchBlankPositionListener.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageGridView extends GridView {
    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }

    /**
     * The cells' addresses; only setFontDateList changes them, followed by a data-changed notice
     * so the grid redraws.
     */
    private final List<String> urls = new ArrayList<>();
    private OnTouchBlankPositionListener blankListener;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Object getItem(int position) {
                return urls.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused; otherwise a new ImageView is made.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // A lone picture gets a 160dp tall cell, several get 98dp each; the width follows
                // the column.
                int size = urls.size() == 1 ? ApplicationUtil.dip2px(160) : ApplicationUtil.dip2px(98);
                image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadRectangleImage(image, urls.get(position), ApplicationUtil.dip2px(6), R.drawable.ic_avatar_placeholder);
                return image;
            }
        });
    }

    /** Shows the pictures; type 1 is a video's cover (one cell), 0 photos. */
    public void setFontDateList(List<String> list, int type, int unused) {
        urls.clear();
        if (list != null) {
            // A video keeps only its first address, so type 1 with three addresses shows one cell.
            urls.addAll(type == 1 && list.size() > 1 ? list.subList(0, 1) : list);
        }
        // One picture gives one column, two or four give two (four as a 2x2 square), any other
        // count three; five pictures fill a 3+2 layout.
        setNumColumns(urls.size() == 1 ? 1 : urls.size() == 2 || urls.size() == 4 ? 2 : 3);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        blankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on no cell is consumed from its first event on, so the gesture's ACTION_UP
        // reaches here and the blank listener fires once, on the lift; without a listener GridView
        // handles it as usual.
        if (blankListener != null && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                blankListener.onTouchBlank(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
