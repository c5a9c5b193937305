/*
 * Base of the call screens: shows the other user (the audio/video stream is the device's call
 * service, not part of this app), asks the server for the call notice, free prompt, call labels and
 * gift list, and joins the gift panel to the call's gift sending and following.
 */
package com.raltano.oqewrsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.bean.WechatBean;
import com.raltano.oqewrsg.present.adapter.PresentAdapter;
import com.raltano.oqewrsg.present.bean.Present;
import com.raltano.oqewrsg.present.widget.PresentPanel;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.video.IVideoInteractiverView;
import com.raltano.oqewrsg.video.VideoInteractivePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Builds the call screen from the intent extras that start() writes, then leaves all server work
 * to a VideoInteractivePresenter, which answers through the IVideoInteractiverView callbacks.
 * onCreate fires four requests together. The gift-list reply fills the PresentPanel, a panel gift
 * click becomes a sendGif request, and the send reply updates the cached call gold, the panel
 * balance and, for backpack cards, the backpack. Subclasses set pageName before calling
 * super.onCreate, because it is shown as the call type and passed to the gift-list request.
 */
public abstract class CallViewActivity extends BaseActivity implements IVideoInteractiverView, PresentPanel.onActionListener {
    protected VideoInteractivePresenter presenter;
    protected PresentPanel presentPanel;
    public PresentAdapter presentAdapter;
    protected String userId;
    protected int callId;
    /** 1 when the gift being sent is a backpack card, whose page is refreshed once it is sent. */
    private int sentType;

    /** Opens a call screen with the user the server matched. */
    public static void start(Context context, Class<? extends CallViewActivity> cls, JSONObject user) {
        // Fields are read with optString and optInt, so a missing key gives an empty string or 0
        // rather than an exception; a call_id of 0 is then what sendGif receives.
        context.startActivity(new Intent(context, cls).putExtra("user_id", user.optString("user_id"))
                .putExtra("nickname", user.optString("nickname")).putExtra("head_image", user.optString("head_image"))
                .putExtra("call_id", user.optInt("call_id")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        userId = getIntent().getStringExtra("user_id");
        callId = getIntent().getIntExtra("call_id", 0);
        ((TextView) findViewById(R.id.tv_call_name)).setText(getIntent().getStringExtra("nickname"));
        ((TextView) findViewById(R.id.tv_call_type)).setText(pageName);
        GlideUtil.loadCircleImage((ImageView) findViewById(R.id.iv_call_avatar), getIntent().getStringExtra("head_image"), R.drawable.ic_avatar_placeholder);
        presentPanel = findViewById(R.id.present_panel);
        presentPanel.setOnItemClickListener(this);
        // Created before the buttons are wired and before the requests start, so the click lambdas
        // and callbacks find it set.
        presenter = new VideoInteractivePresenter(this);
        findViewById(R.id.tv_call_follow).setOnClickListener(v -> presenter.follow(userId));
        findViewById(R.id.tv_call_gift).setOnClickListener(v -> presentPanel.showPanel(false, ""));
        findViewById(R.id.tv_call_hangup).setOnClickListener(v -> finish());
        presenter.requestCallNotice();
        presenter.requestFreePrompt(userId);
        presenter.requestVideoChatLabelList();
        // pageName is the second argument, which is why subclasses must have set it before this
        // point.
        presenter.requestPresentList(userId, pageName);
    }

    @Override
    public void onRequestPresentListResult(String reqPresentTag, int result, String desc, List<Present> presentList, WechatBean wechatBean) {
        // Only result 1 builds the adapter; any other result leaves the panel empty and
        // presentAdapter null.
        if (result == 1) {
            presentAdapter = new PresentAdapter(this, presentList);
            presentPanel.initData(presentAdapter, reqPresentTag);
        }
    }

    @Override
    public void onPresent(int type, Present p) {
        if (p != null) {
            // The type is kept for the reply handler, because onSendGifResult does not carry it; a
            // second send before the first reply arrives overwrites it.
            sentType = type;
            presenter.sendGif(userId, p.getId(), p.getCount(), callId, type);
        }
    }

    @Override
    public void onSendGifResult(int result, String desc, String gift_count, String gift_amount, String callGold, String can_count) {
        Toaster.show(desc);
        if (result == 1) {
            // The new call gold replaces the value on the in-memory profile only; nothing here
            // writes it back to MMKV.
            AppUser.getInstance().getUserInfo().setCall_gold(callGold);
            // StringUtils.isReturnInt turns the text reply into the int the panel shows as
            // balance.
            presentPanel.setBalance(StringUtils.isReturnInt(callGold));
            presentPanel.sendFreeGiftSuccess(can_count);
            // Type 1 is a backpack card, whose page must reload to show the reduced stock.
            if (sentType == 1) {
                presentPanel.refreshBackpack();
            }
        }
    }

    @Override
    public void followResult(int result, String desc) {
        Toaster.show(desc);
        if (result == 1) {
            ((TextView) findViewById(R.id.tv_call_follow)).setText("已关注");
        }
    }

    @Override
    public void onRequestFreePrompt(String promptJson) {
        // A reply that is not valid JSON is dropped and the prompt keeps its layout text; valid
        // JSON without content sets an empty prompt.
        try {
            ((TextView) findViewById(R.id.tv_call_prompt)).setText(new JSONObject(promptJson).optString("content"));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onCharge() {
        // Opens the recharge flow from this screen when the panel reports too little balance.
        recharge.RechargeHelper.showRecharge(this);
    }

    // Nothing on the call screen answers these: balances, chat, wishes, panel show/hide and the
    // backpack's non-gift cards (the panel hides their button inside calls); no VIP screen exists.
    @Override
    public void onCheckBalancesResult(Present present) {
    }

    @Override
    public void sendChatMessageResult(int result, String message, String content) {
    }

    @Override
    public void onWant(Present p) {
    }

    @Override
    public void onShowStart() {
    }

    @Override
    public void onHideEnd() {
    }

    @Override
    public void onClickCallCardUse(String id) {
    }

    @Override
    public void onClickAudioCallCardUse(String id) {
    }

    @Override
    public void onClickWxCardUse(String id) {
    }

    @Override
    public void onClickHiCardUse(String id) {
    }

    @Override
    public void onClickFreeGiftCardUse(String id) {
    }

    @Override
    public void onClickFreeGiftUse(String id, Present p) {
    }

    @Override
    public void onClickChatCardUse(String id) {
    }

    @Override
    public void onClickEveChatCardUse(String voucher_id, String enjoy_user_id, String usableNickname, String usableAvatar) {
    }

    @Override
    public void onOpenVip() {
    }
}
