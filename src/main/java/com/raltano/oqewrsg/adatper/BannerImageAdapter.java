/*
 * The home activity banner's pages: each banner's picture; a tap opens its page in the web screen.
 */
package com.raltano.oqewrsg.adatper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.bean.myinfo.Banner;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.GlideUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Binds each Banner as one page, showing its picture with 8dp rounded corners, and makes a tap
 * open its url in the web screen.
 */
public class BannerImageAdapter extends BaseBannerAdapter<Banner> {
    /**
     * The web screen is started from this activity, not from the view's context.
     */
    private final Activity activity;

    public BannerImageAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout, whatever the view type.
        return R.layout.item_banner_image;
    }

    @Override
    protected void bindData(BaseViewHolder<Banner> holder, Banner data, int position, int pageSize) {
        ImageView image = holder.findViewById(R.id.iv_banner);
        GlideUtil.loadRectangleImage(image, data.getImg(), ApplicationUtil.dip2px(8), R.drawable.shape_placeholder);
        image.setOnClickListener(v -> {
            // A banner with an empty or null url is only a picture, and a tap on it does nothing.
            if (TextUtils.isEmpty(data.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            // The web screen's title is the banner's own title.
            bundle.putString("WEB_VIEW_TITLE", data.getTitle());
            bundle.putString("WEB_VIEW_URL", data.getUrl());
            ApplicationUtil.openH5Activity(activity, bundle, true);
        });
    }
}
