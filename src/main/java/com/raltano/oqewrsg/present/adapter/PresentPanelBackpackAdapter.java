/*
 * One backpack page of the gift panel: cards page*8 .. page*8+7 of the merged list, and whether
 * each can be used now.
 */
package com.raltano.oqewrsg.present.adapter;

import android.content.Context;

import com.raltano.oqewrsg.bean.BackpackCardBean;

import java.util.List;

public class PresentPanelBackpackAdapter extends CellAdapter<BackpackCardBean> {
    public PresentPanelBackpackAdapter(Context context, List<BackpackCardBean> backpackCards, List<BackpackCardBean> mergeList, int page) {
        super(context, mergeList, page);
    }

    @Override
    String[] cell(BackpackCardBean card) {
        BackpackCardBean.GiftData gift = card.getGift_data();
        return new String[]{gift == null ? "" : gift.getImg(), gift == null ? "" : gift.getName(), "1".equals(card.getCan_use()) ? "可使用" : "不可用"};
    }
}
