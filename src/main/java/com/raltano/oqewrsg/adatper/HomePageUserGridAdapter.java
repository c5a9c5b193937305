/*
 * Binds each UserHome in the home page grid to a card showing name, avatar, age, height, online
 * state, a new-user mark and a greet/message button. convert fills the whole card and wires two
 * click targets: the avatar area opens the detail screen, and the button goes through
 * getAnchorInfo to either sendTease or sendMessage. sendTease changes the item's is_tease flag and
 * icon before its request returns, then rolls them back or announces the greet on the EventBus.
 * convertPayloads redraws only the online badge or the greet icon when a refresh carries a
 * MainNoticeEvent.Type payload.
 */
package com.raltano.oqewrsg.adatper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerHsaDismissValue;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.ChatActivityV1;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.RechargeActivity;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.ChatUser;
import com.raltano.oqewrsg.bean.ItemBean;
import com.raltano.oqewrsg.bean.OrderBean;
import com.raltano.oqewrsg.bean.UserHome;
import com.raltano.oqewrsg.bean.events.ChatEvent;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.fragment.CommonDialogUtils;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageUserGridAdapter extends BaseQuickAdapter<UserHome,BaseViewHolder> {

    private boolean isSend = false;

    public HomePageUserGridAdapter() {
        super(R.layout.item_home_page_user_grid);
    }


    /**
     * 点击打招呼
     */
    private void getAnchorInfo(UserHome homePage,ImageView bt,int position) {

        // Both branches below use mContext for toasts, dialogs or navigation, so nothing runs
        // without it.
        if (mContext == null) {
            return ;
        }
        // Greets only when AUDIT() is false and the user has not been greeted yet (is_tease != 1);
        // otherwise the button opens the chat.
        if (!Constants.AuditEnv.AUDIT() && homePage.getIs_tease() != 1) {
            sendTease(homePage,bt,position);
        } else {
            sendMessage(homePage);
        }

    }

    /**
     * 发送私信
     */
    private void sendMessage(UserHome homePage) {
        UmengUtils.sendClickMessage(homePage.getId(),"首页用户列表-发消息");
        UserBehaviorHelper.recordClick("首页","推荐页","私信");
        if (LokApp.getInstance().getMainActivity() == null || LokApp.getInstance().getMainActivity().getChatManager() == null) return;

        // Reuses the chat manager's existing ChatUser for this id if there is one; Integer.valueOf
        // and parseInt throw NumberFormatException if the id is not numeric.
        ChatUser user = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.valueOf(homePage.getId()));
        if (user == null) {
            user = new ChatUser();
            user.mHeadImageUrl = homePage.getHead_image();
            user.mId = Integer.parseInt(homePage.getId());
            user.mNickname = homePage.getNickname();
        }
        // Prices are copied from the list item on every call, so a reused ChatUser gets the values
        // shown in the grid.
        user.mVideoPrice = homePage.getVideo_price();
        user.mAudioPrice = homePage.getAudio_price();
        if (LokApp.getInstance().getMainActivity().getChatManager() == null) return;
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(user);
        Bundle bundle = new Bundle();
        // The message list is emptied before the user is serialized, so the event carries only
        // profile and price data.
        user.mMsgList = new ArrayList<>();


        // Posted sticky, so a subscriber that registers after this call, such as the screen opened
        // on the next line, still receives it.
        EventBus.getDefault().postSticky(new ChatEvent(GsonFactory.getSingletonGson().toJson(user)));
        ApplicationUtil.jumpToActivity(mContext, ChatActivityV1.class,bundle);
    }

    /**
     * 设置搭讪按钮图标
     */
    private void setIsTeaseStatus(@NotNull BaseViewHolder helper, @NotNull UserHome item) {
        // When AUDIT() is true the button always shows the greet icon, whatever is_tease says.
        if (Constants.AuditEnv.AUDIT()) {
            helper.setGone(R.id.iv_video_left,true);
            helper.setImageResource(R.id.iv_video_left,R.mipmap.btn_home_page_user_item_hi);
            return;
        }
        if (item.getIs_tease() == 1) {
            helper.setImageResource(R.id.iv_video_left,R.mipmap.btn_home_page_user_item_message);
        } else {
            helper.setImageResource(R.id.iv_video_left,R.mipmap.btn_home_page_user_item_hi);
        }
    }

    /**
     * 设置在线状态
     */
    private void setWomanOnlineStatus(@NotNull BaseViewHolder helper, @NotNull UserHome item) {

        // Cells are recycled, so the label is made visible again before the "0" branch can hide
        // it; without this a reused cell would keep a hidden label.
        helper.setVisible(R.id.tv_online_status,true);
        if ("0".equals(item.getOnline())) {
            helper.setVisible(R.id.tv_online_status,false);
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[0]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[0]);
        } else if ("1".equals(item.getOnline())) {
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[1]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[1]);
        } else if ("2".equals(item.getOnline())){
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[2]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[2]);
        } else if ("3".equals(item.getOnline())){
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[3]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[3]);
        } else {
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[4]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[4]);
        }
    }


    /**
     * 搭讪
     */
    void sendTease(UserHome homePage,ImageView bt,int position) {
        UserBehaviorHelper.recordClick("首页","推荐页","搭讪");

        // Icon and flag switch to "greeted" before the request returns; every answer but result 1
        // undoes both.
        bt.setImageResource(R.mipmap.btn_home_page_user_item_message);
        homePage.setIs_tease(1);

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", homePage.getId());

        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject result) {
                //1成功，-1余额不足
                try {
                    // On code 400 the greet is rolled back and the server's desc is shown, or the
                    // network error string if desc is absent.
                    if (result.optInt("code") == 400) {
                        bt.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                        homePage.setIs_tease(0);
                        Toaster.show(result.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        // Throws JSONException if data or result is missing; the toast and rollback
                        // above have already happened.
                        if (result.getJSONObject("data").getInt("result") == -1) {
                            //余额不足
                            CommonDialogUtils.showNewQuickRechargeDialog(mContext, true, true, StringUtils.isReturnInt(homePage.getId()), 26
                                    , new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                        @Override
                                        public void onDialogSubmit(OrderBean dismissValue) {

                                        }

                                        @Override
                                        public void onDialogCancel() {
                                            // Cancelling the quick recharge dialog opens the full
                                            // recharge screen with the same 26 and user id.
                                            RechargeActivity.start(mContext,26,StringUtils.isReturnInt(homePage.getId()));
                                        }

                                        @Override
                                        public void onDialogDismiss() {

                                        }
                                    });
                        }
                    } else if (result.optInt("code") == 420) {
                        bt.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                        homePage.setIs_tease(0);
                        Toaster.show(result.optString("desc", mContext.getResources().getString(R.string.network_err)));
                    } else if (result.getJSONObject("data").getInt("result") == 1) {
                        if (AppUser.getInstance().isWoman()){
                            // When a woman's greet_count comes back 0, only the icon is reverted;
                            // the flag is still set to 1 on the next line.
                            if (result.getJSONObject("data").optInt("greet_count") == 0){
                                Toaster.show("您当天的搭讪次数已用完");
                                bt.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                            }
                        }
                        homePage.setIs_tease(1);
                        MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                        List<MainNoticeEvent.Content.Tease> list = new ArrayList<>();
                        list.add(new MainNoticeEvent.Content.Tease(homePage.getId()));
                        content.setTease(list);
                        // Posted non-sticky, carrying only this user's id, so only subscribers
                        // already registered see the greet.
                        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE,content));
                    } else {
                        bt.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                        homePage.setIs_tease(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    bt.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                    homePage.setIs_tease(0);
                }
            }
        });
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull UserHome item) {
        // Runs for every bind, so each view must be set on every path; the listeners below are
        // replaced each time and capture the current item and holder.
        helper.setText(R.id.tv_user_name,item.getNickname());

        setWomanOnlineStatus(helper,item);

        GlideUtil.loadRectangleImage(helper.getView(R.id.iv_avatar),
                item.getHead_image(), ApplicationUtil.dip2px(12), R.drawable.shape_placeholder,
                RoundedCornersTransformation.CornerType.TOP_LEFT,
                RoundedCornersTransformation.CornerType.TOP_RIGHT);


        // Empty age or height shows the placeholder text instead of a number with a unit.
        helper.setText(R.id.tv_home_age,
                StringUtils.isNotEmpty(item.getAge()) ? item.getAge() + "岁" : "保密");

        helper.setText(R.id.tv_home_height,
                StringUtils.isNotEmpty(item.getHeight()) ? item.getHeight() + "cm" : "保密");

        helper.getView(R.id.rl_inside_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UmengUtils.sendClickVisitUserHomepage(item.getId(), "首页用户列表");
                UserBehaviorHelper.recordClick("首页","推荐页","用户头像");
                ArrayList<ItemBean> list = new ArrayList<>();
                // Collects users from the tapped position to the end of the list, so with 10 items
                // and a tap on position 3 the detail screen gets 7 entries, the first being the
                // tapped user.
                for (int i = helper.getLayoutPosition(); i < getData().size(); i++) {
                    list.add(new ItemBean(getData().get(i).getId(),getData().get(i).getHead_image()));
                }

                Bundle bundle = new Bundle();
                bundle.putString("USER_ID",item.getId());
                bundle.putString("HEAD_AMG",item.getHead_image());

                bundle.putParcelableArrayList("USER_LIST", list);
                ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class,bundle);
            }
        });

        helper.getView(R.id.iv_video_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkTimeClick(1000) reports true the tap is dropped, so repeated taps
                // within the window cannot send several greets.
                if (BaseActivity.checkTimeClick(1000)) {
                    return;
                }
                // Men, AUDIT() mode and users whose is_faceAuth is "1" may greet or message;
                // anyone else gets the verification dialog instead.
                if (AppUser.getInstance().isMan() || Constants.AuditEnv.AUDIT() || "1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                    getAnchorInfo(item,helper.getView(R.id.iv_video_left),helper.getLayoutPosition());
                } else {
                    CommonDialogUtils.showAuthDialog(mContext,"完成真人认证之后才可以使用该功能哦",null);
                }
            }
        });

        // In AUDIT() mode the badge is forced to index 1 regardless of the real online value set
        // above.
        if (Constants.AuditEnv.AUDIT()) {
            helper.setBackgroundRes(R.id.view_online_status,Constants.ONLINE_STATUS_COLORS[1]);
            helper.setText(R.id.tv_online_status,Constants.ONLINE_STATUS_TEXT[1]);
            helper.setGone(R.id.iv_video_left,false);
        }

        // Runs after the AUDIT() block, so in that mode its setGone(..., true) call is the one
        // that stays in effect for the button.
        setIsTeaseStatus(helper,item);

        // Set on both branches so a recycled cell never keeps the previous user's mark.
        if (item.getIs_new_user() == 1) {
            helper.setGone(R.id.iv_new_people,true);
        } else {
            helper.setGone(R.id.iv_new_people,false);
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, @NotNull UserHome item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full rebind, so the whole card is redrawn through convert.
        if (payloads.isEmpty()) {
            convert(helper,item);
        } else {
            for (Object payload : payloads) {
                // Payloads are compared by identity, which holds for enum constants; any payload
                // other than ONLINE or TEASE is ignored, and a list holding both redraws both
                // parts.
                if (payload == MainNoticeEvent.Type.ONLINE) {
                    setWomanOnlineStatus(helper, item);
                } else if (payload == MainNoticeEvent.Type.TEASE) {
                    setIsTeaseStatus(helper, item);
                }
            }
        }
    }
}
