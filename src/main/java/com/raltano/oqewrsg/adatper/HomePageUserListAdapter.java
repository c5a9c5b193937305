/*
 * Binds home-page user rows: each UserHome item fills a row with name, photo, online ring, badges
 * and profile fields, and wires two click targets. Tapping the row opens UserDetailsActivityV1
 * with the ids and photos of this and every later user in the list; tapping the action icon goes
 * through getAnchorInfo to either sendMessage or sendTease. sendTease updates the icon and the
 * item's is_tease flag before the request and rolls them back on some error codes. A successful
 * tease posts a MainNoticeEvent, and partial refreshes with ONLINE or TEASE payloads redraw only
 * the online ring or the action icon through convertPayloads.
 */
package com.raltano.oqewrsg.adatper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row layout serves every item; state lives in the UserHome objects, so listeners read the
 * item captured at bind time.
 */
public class HomePageUserListAdapter extends BaseQuickAdapter<UserHome, BaseViewHolder> {

    private boolean isSend = false;

    public HomePageUserListAdapter() {
        super(R.layout.fragment_linear_items_v1);
    }

    /**
     * Full bind, run on first display and from convertPayloads when there is no payload;
     * setGone(id, true) shows a view and false removes it from layout.
     */
    @Override
    protected void convert(final @NotNull BaseViewHolder holder, @NotNull UserHome home) {
        holder.setText(R.id.tv_user_name_left, home.getNickname());
        setWomanOnlineStatus(holder, home);
        //首页不显示体重、职业、星座字段
        holder.setGone(R.id.v_weight, false);
        holder.setGone(R.id.tv_constellation, false);
        holder.setGone(R.id.v_studen, false);
        holder.setGone(R.id.tvHomeStuden, false);
        // The city and its divider appear only when show_addr is exactly 1; any other value hides
        // both.
        if (home.getShow_addr() == 1) {
            holder.setGone(R.id.tv_city, true);
            holder.setGone(R.id.v_city, true);
        } else {
            holder.setGone(R.id.tv_city, false);
            holder.setGone(R.id.v_city, false);
        }
        GlideUtil.loadRectangleImage(holder.getView(R.id.home_inside_user_photo_left_iv), home.getHead_image(), ApplicationUtil.dip2px(8));
        //男的显示贵族图标，女的默认为不显示
        if (AppUser.getInstance().isMan(home.getSex())) {
            if (Constants.AuditEnv.AUDIT() || home.getVip() == 0) {
                holder.setGone(R.id.iv_ic_home_noble_left, false);
                holder.setTextColor(R.id.tv_user_name_left, ContextCompat.getColor(mContext, R.color.text_33));
            } else {
                holder.setGone(R.id.iv_ic_home_noble_left, true);
                holder.setTextColor(R.id.tv_user_name_left, ContextCompat.getColor(mContext, R.color.vip_color));
            }
        }
        // The real-person badge shows only for the string "1"; null or any other value hides it.
        holder.setGone(R.id.iv_real_person, "1".equals(home.getIs_faceAuth())); //是否是真人认证 1是0否
        String heightText = StringUtils.isNotEmpty(home.getHeight()) ? home.getHeight() + "cm" : "保密";
        holder.setText(R.id.tv_home_height, heightText);
        // Adds the unit only when it is missing, so "50" becomes "50kg" while "50kg" stays as is;
        // empty values fall back to the placeholder text.
        String weightText = StringUtils.isNotEmpty(home.getWeight()) ? home.getWeight().contains("kg") ? home.getWeight() : home.getWeight() + "kg" : "保密";
        holder.setText(R.id.tv_home_weight, weightText);
        String ageText = StringUtils.isNotEmpty(home.getAge()) ? home.getAge() + "岁" : "保密";
        holder.setText(R.id.tv_home_age, ageText);
        String jobText = StringUtils.isNotEmpty(home.getJob()) ? home.getJob() : "保密";
        holder.setText(R.id.tvHomeStuden, jobText);
        String cityText = StringUtils.isNotEmpty(home.getCity()) ? home.getCity() : "保密";
        holder.setText(R.id.tv_city, cityText);
        String constellationText = StringUtils.isNotEmpty(home.getConstellation()) ? home.getConstellation() : "保密";
        holder.setText(R.id.tv_constellation, constellationText);
        // The signature label is always made visible and the info image row always hidden, whether
        // or not a signature is set.
        holder.setGone(R.id.rtv_label_left, true);
        holder.setGone(R.id.ll_info_img, false);
        if (StringUtils.isNotEmpty(home.getSignature())) //个人签名
            holder.setText(R.id.rtv_label_left, home.getSignature());
        else
            holder.setText(R.id.rtv_label_left, "");
        //点击单个模块之后的点击事件
        holder.getView(R.id.rl_inside_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.sendClickVisitUserHomepage(home.getId(), "首页用户列表");
                UserBehaviorHelper.recordClick("首页", "推荐页", "用户头像");
                ArrayList<ItemBean> list = new ArrayList<>();
                // Collects the clicked user and all users after it, so with 10 items and a click
                // at position 3 the details screen gets items 3 to 9, seven entries.
                for (int i = holder.getLayoutPosition(); i < getData().size(); i++) {
                    list.add(new ItemBean(getData().get(i).getId(), getData().get(i).getHead_image()));
                }
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", home.getId());
                bundle.putString("HEAD_AMG", home.getHead_image());
                bundle.putParcelableArrayList("USER_LIST", list);
                ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class, bundle);
            }
        });

        holder.getView(R.id.iv_video_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without action whenever checkTimeClick(1000L) reports true.
                if (BaseActivity.checkTimeClick(1000L)) return;
                // Men can always use the action; women need audit mode or their own face auth
                // equal to "1", otherwise they only get the auth dialog.
                if (AppUser.getInstance().isMan()) {
                    getAnchorInfo(home, holder.getView(R.id.iv_video_left), holder.getLayoutPosition());
                } else {
                    if (Constants.AuditEnv.AUDIT() || "1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                        getAnchorInfo(home, holder.getView(R.id.iv_video_left), holder.getLayoutPosition());
                    } else {
                        CommonDialogUtils.showAuthDialog(mContext, "完成真人认证之后才可以使用该功能哦", null);
                    }
                }
            }
        });

        // In audit mode the ring uses stroke colour 1 and the icon is hidden here, but
        // setIsTeaseStatus below runs afterwards and shows it again, so the icon ends up visible.
        if (Constants.AuditEnv.AUDIT()) {
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[1]);
            holder.setGone(R.id.iv_video_left, false);
        }
        setIsTeaseStatus(holder, home);
        // The new-user badge shows only when is_new_user is 1.
        if (home.getIs_new_user() == 1) {
            holder.setGone(R.id.iv_new_people, true);
        } else holder.setGone(R.id.iv_new_people, false);
    }

    /**
     * Skips everything when there is no context; in audit mode the action always opens chat,
     * otherwise an already teased user opens chat and an untouched one is teased.
     */
    private void getAnchorInfo(UserHome home, ImageView imageView, int position) {
        if (mContext == null) return;
        if (!Constants.AuditEnv.AUDIT()) {
            if (home.getIs_tease() == 1) {
                sendMessage(home);
            } else sendTease(home, imageView, position);
        } else {
            sendMessage(home);
        }
    }

    /**
     * Builds or reuses the chat target and hands it to ChatActivityV1 as a sticky event, so the
     * activity can still receive it after it starts and registers.
     */
    private void sendMessage(UserHome home) {
        UmengUtils.sendClickMessage(home.getId(), "首页用户列表-发消息");
        UserBehaviorHelper.recordClick("首页", "推荐页", "私信");
        if (LokApp.getInstance().getMainActivity() == null || LokApp.getInstance().getMainActivity().getChatManager() == null) return;
        // Integer.valueOf throws NumberFormatException if the user id is not a decimal number,
        // before any chat state changes.
        ChatUser chatUser = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.valueOf(home.getId()));
        if (chatUser == null) {
            chatUser = new ChatUser();
            chatUser.mHeadImageUrl = home.getHead_image();
            chatUser.mId = Integer.parseInt(home.getId());
            chatUser.mNickname = home.getNickname();
        }
        // Prices are always overwritten from the home item, even for a chat target that already
        // existed.
        chatUser.mVideoPrice = home.getVideo_price();
        chatUser.mAudioPrice = home.getAudio_price();
        if (null == LokApp.getInstance().getMainActivity().getChatManager()) return;
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(chatUser);
        Bundle bundle = new Bundle();
        // The message list is replaced with an empty one before the object is serialized to JSON
        // for the event.
        chatUser.mMsgList = new ArrayList<>();
        EventBus.getDefault().postSticky(new ChatEvent(GsonFactory.getSingletonGson().toJson(chatUser)));
        ApplicationUtil.jumpToActivity(mContext, ChatActivityV1.class, bundle);
    }

    /**
     * Shared by convert and the TEASE payload refresh; audit mode forces the icon visible with
     * love_it, teased users get the private-letter icon and all others love_it.
     */
    private void setIsTeaseStatus(@NotNull BaseViewHolder holder, @NotNull UserHome home) {
        if (Constants.AuditEnv.AUDIT()) {
            holder.setGone(R.id.iv_video_left, true);
            holder.setImageResource(R.id.iv_video_left, R.mipmap.love_it);
        } else if (home.getIs_tease() == 1) {
            holder.setImageResource(R.id.iv_video_left, R.mipmap.ic_private_letter);
        } else {
            holder.setImageResource(R.id.iv_video_left, R.mipmap.love_it);
        }
    }

    /**
     * Makes the ring visible first so a row recycled from an offline user does not stay hidden;
     * "0" then hides it again, "1" to "3" pick the matching stroke, and anything else, null
     * included, picks index 4, so the array needs at least five entries.
     */
    private void setWomanOnlineStatus(@NotNull BaseViewHolder holder, @NotNull UserHome home) {
        holder.setVisible(R.id.view_bg_left, true);

        if ("0".equals(home.getOnline())) {
            holder.setVisible(R.id.view_bg_left, false);
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[0]);
        } else if ("1".equals(home.getOnline())) {
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[1]);
        } else if ("2".equals(home.getOnline())) {
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[2]);
        } else if ("3".equals(home.getOnline())) {
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[3]);
        } else {
            holder.setBackgroundRes(R.id.view_bg_left, Constants.ONLINE_STATUS_COLORS_STROKE[4]);
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, @NotNull UserHome home, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, home, payloads);
        if (payloads.isEmpty()) {
            convert(helper, home);
        } else {
            for (Object payload : payloads) {
                if (payload == MainNoticeEvent.Type.ONLINE) {
                    setWomanOnlineStatus(helper, home);
                } else if (payload == MainNoticeEvent.Type.TEASE) {
                    setIsTeaseStatus(helper, home);
                }
            }
        }
    }

    /**
     * The icon and is_tease are switched to the teased state before the request, so the UI
     * responds at once; codes 400 and 420 undo both, and any other code keeps them.
     */
    void sendTease(UserHome bean, ImageView imageView, int position) {
        UserBehaviorHelper.recordClick("首页", "推荐页", "搭讪");
        imageView.setImageResource(R.mipmap.ic_private_letter);
        bean.setIs_tease(1);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", bean.getId());
        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject response) {
                try {
                    // With code 400 the toast uses desc, or the network error string when desc is
                    // missing; a data.result of -1 then also opens the quick recharge dialog.
                    if (response.optInt("code") == 400) {
                        imageView.setImageResource(R.mipmap.love_it);
                        bean.setIs_tease(0);
                        Toaster.show(response.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        // getJSONObject and getInt throw when data or result is absent; the catch
                        // below only logs, and the rollback and toast above have already happened
                        // by then.
                        if (response.getJSONObject("data").getInt("result") == -1) {
                            CommonDialogUtils.showNewQuickRechargeDialog(mContext, true,
                                    true, StringUtils.isReturnInt(bean.getId()), 26,
                                    new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                        @Override
                                        public void onDialogDismiss() {

                                        }

                                        // Cancelling the recharge dialog opens RechargeActivity
                                        // with the same 26 and the target user id.
                                        @Override
                                        public void onDialogCancel() {
                                            RechargeActivity.start(mContext, 26, StringUtils.isReturnInt(bean.getId()));
                                        }

                                        @Override
                                        public void onDialogSubmit(OrderBean orderBean) {

                                        }
                                    });
                        }
                        return;
                    }
                    if (response.optInt("code") == 420) {
                        imageView.setImageResource(R.mipmap.love_it);
                        bean.setIs_tease(0);
                        Toaster.show(response.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        return;
                    }
                    JSONObject dataObject = response.getJSONObject("data");
                    // Only result 1 broadcasts the tease; for women with greet_count 0 the icon
                    // goes back to love_it and a toast shows, yet is_tease stays 1 and the event
                    // is still posted.
                    if (dataObject.getInt("result") == 1) {
                        if (AppUser.getInstance().isWoman() && response.getJSONObject("data").optInt("greet_count") == 0) {
                            Toaster.show("您当天的搭讪次数已用完");
                            imageView.setImageResource(R.mipmap.love_it);
                        }
                        bean.setIs_tease(1);
                        MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                        List<MainNoticeEvent.Content.Tease> teaseList = new ArrayList<>();
                        teaseList.add(new MainNoticeEvent.Content.Tease(bean.getId()));
                        content.setTease(teaseList);
                        // The event carries a single Tease entry with this user's id, posted as a
                        // normal, non-sticky event.
                        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE, content));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
