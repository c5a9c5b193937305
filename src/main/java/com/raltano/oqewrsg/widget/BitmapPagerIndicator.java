/*
 * The tab indicator: draws a bitmap centred under the selected title, sliding as the pager moves.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class BitmapPagerIndicator extends View implements IPagerIndicator {
    private final Bitmap bitmap;
    /**
     * One entry per title, given by the navigator; until then it is empty and nothing is drawn.
     */
    private List<PositionData> positions = new ArrayList<>();
    private float centerX;

    public BitmapPagerIndicator(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty() || position >= positions.size()) {
            return;
        }
        float from = positions.get(position).horizontalCenter();
        // On the last page there is no next title, so it moves toward itself and the bitmap stays
        // put.
        float to = positions.get(Math.min(position + 1, positions.size() - 1)).horizontalCenter();
        // Linear blend of the two centres: centres 100 and 300 at offset 0.25 give 150.
        centerX = from + (to - from) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Stored as given and read on every scroll and draw.
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !positions.isEmpty()) {
            // The bitmap's centre sits on centerX and its bottom on the view's bottom edge.
            canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2f, getHeight() - bitmap.getHeight(), null);
        }
    }
}
