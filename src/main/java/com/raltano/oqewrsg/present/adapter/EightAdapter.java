/*
 * One page of the gift panel: gifts page*8 .. page*8+7 with their price.
 */
package com.raltano.oqewrsg.present.adapter;

import android.content.Context;

import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.present.bean.Present;
import com.raltano.oqewrsg.present.widget.PresentPanel;

import java.util.List;

public class EightAdapter extends CellAdapter<Present> {
    public EightAdapter(Context context, PresentPanel.UserMode mode, List<Present> list, int page) {
        super(context, list, page);
    }

    @Override
    String[] cell(Present p) {
        String price = StringUtils.isNotEmpty(p.getDiscount_price()) ? p.getDiscount_price() : String.valueOf(p.getPrice());
        return new String[]{p.getImg(), p.getName(), "0".equals(price) ? "免费" : price + "金币"};
    }

    /** Highlights the gift with this id when it is on this page. */
    public void setDefaultGiftId(String giftId) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getId() == StringUtils.isReturnInt(giftId)) {
                notifySelected(i);
            }
        }
    }
}
