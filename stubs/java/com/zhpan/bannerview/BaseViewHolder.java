/*
 * Stand-in for com.zhpan.bannerview.BaseViewHolder (not served by any registry here): one banner
 * page's view and its child views by id.
 */
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
