/*
 * Declares the callbacks that receive video-interaction results, most with an int result where the
 * model uses 1 for success and -1 for failure, plus a desc text. The model shown calls all of them
 * except onCheckBalancesResult and sendChatMessageResult.
 */
package com.raltano.oqewrsg.video;

import com.raltano.oqewrsg.bean.WechatBean;
import com.raltano.oqewrsg.present.bean.Present;

import java.util.List;

public interface IVideoInteractiverView {
    void followResult(int result, String desc);

    void onCheckBalancesResult(Present present);

    void onRequestFreePrompt(String promptJson);

    void onRequestPresentListResult(String reqPresentTag, int result, String desc, List<Present> presentList, WechatBean wechatBean);

    void onSendGifResult(int result, String desc, String gift_count, String gift_amount, String callGold, String can_count);

    void sendChatMessageResult(int result, String message, String content);
}
