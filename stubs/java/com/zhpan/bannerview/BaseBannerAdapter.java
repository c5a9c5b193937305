/*
 * Stand-in for com.zhpan.bannerview.BaseBannerAdapter (not served by any registry here): says which
 * layout a banner page has and fills a page with its item.
 */
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
