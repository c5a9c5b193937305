/*
 * Base of the gift panel's grid pages: up to eight cells of one page of a list (picture, name and
 * a second line), one of them highlighted.
 */
package com.raltano.oqewrsg.present.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.util.GlideUtil;

import java.util.List;

/**
 * Subclasses supply only cell(); paging, highlighting and view binding are shared here, eight
 * cells to a page.
 */
abstract class CellAdapter<T> extends BaseAdapter {
    private final Context context;
    protected final List<T> list;
    /**
     * Zero-based page index; this page covers list positions page*8 to page*8+7.
     */
    protected final int page;
    /**
     * Page-relative position of the highlighted cell, or -1 for none.
     */
    protected int selected = -1;

    CellAdapter(Context context, List<T> list, int page) {
        this.context = context;
        this.list = list;
        this.page = page;
    }

    /** Picture, name and second line of one item. */
    abstract String[] cell(T item);

    @Override
    public int getCount() {
        // Counts the items left after the earlier pages, capped at 8 and floored at 0: with 19
        // items, page 2 has min(8, 19-16) = 3 cells and page 3 has max(0, min(8, -5)) = 0.
        return list == null ? 0 : Math.max(0, Math.min(8, list.size() - page * 8));
    }

    @Override
    public T getItem(int position) {
        // position is page-relative, so page*8 maps it into the whole list: position 2 on page 1
        // is item 10.
        return list.get(page * 8 + position);
    }

    @Override
    public long getItemId(int position) {
        return page * 8 + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_present_cell, parent, false);
        String[] cell = cell(getItem(position));
        GlideUtil.loadRectangleImage((ImageView) view.findViewById(R.id.iv_cell_img), cell[0], 8);
        ((TextView) view.findViewById(R.id.tv_cell_name)).setText(cell[1]);
        ((TextView) view.findViewById(R.id.tv_cell_info)).setText(cell[2]);
        // Resource 0 clears the background, so a recycled view doesn't keep the highlight of the
        // cell it showed before.
        view.setBackgroundResource(position == selected ? R.drawable.shape_present_cell_selected : 0);
        return view;
    }

    /**
     * Drops the highlight on this page, as when a cell on another page is chosen.
     */
    public void notifyReset() {
        selected = -1;
        notifyDataSetChanged();
    }

    /**
     * cell uses the same page-relative numbering that getView compares against.
     */
    public void notifySelected(int cell) {
        selected = cell;
        notifyDataSetChanged();
    }
}
