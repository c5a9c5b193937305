/*
 * Binds home-page user cards (name, cover image, age, height, online state, a tease or message
 * button) and plays muted looping preview clips for at most two adjacent cards. A scroll listener
 * registered on attach tracks whether the list is moving, and each time it settles it plays the
 * first visible position and the one after it. mLastAnimatedPositionLeft/Right, mScrolling and
 * mRecyclerView are shared by every playback method and are only valid between attach and detach.
 * Tapping the left icon either posts a tease request and updates the card optimistically, or opens
 * chat through a sticky ChatEvent.
 */
package com.raltano.oqewrsg.adatper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.raltano.oqewrsg.util.VideoCacheManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

public class HomePageUserGridVideoAdapter extends BaseQuickAdapter<UserHome, BaseViewHolder> {


    /**
     * Position whose clip was last started; -1 means nothing is recorded, so the next settle
     * always starts playback.
     */
    private int mLastAnimatedPositionLeft = -1;
    /**
     * Always mLastAnimatedPositionLeft + 1; kept alongside it but never read as a stop target.
     */
    private int mLastAnimatedPositionRight = -1;

    private RecyclerView.OnScrollListener mScrollListener;
    private RecyclerView mRecyclerView;

    /**
     * True from the first non-idle scroll state until the list returns to SCROLL_STATE_IDLE;
     * refreshAnimationAndVideo does nothing while it is set.
     */
    private boolean mScrolling = false;

    public HomePageUserGridVideoAdapter() {
        super(R.layout.item_home_page_user_grid_video);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;

        // Playback is decided only when scrolling stops, so clips are not started and released for
        // every item that slides past mid-fling.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mScrolling = false;
                    startBreathAnimationAndVideoForFirstVisibleItem();
                } else {
                    mScrolling = true;
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Must run before mRecyclerView is cleared, because setPlayVideo returns immediately once
        // the reference is null and would leave clips running.
        setPlayVideo(-1, -1);
        if (mScrollListener != null && mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = null;
        mScrollListener = null;
    }

    public void refreshAnimationAndVideo(boolean firstLoad) {
        if (!mScrolling) {
            // Clearing the remembered position defeats the same-position guard in
            // startBreathAnimationAndVideoForFirstVisibleItem, so fresh data at the same first
            // position still restarts playback.
            mLastAnimatedPositionLeft = -1;
            // On a first load the children may not be laid out yet, so the start is deferred until
            // the RecyclerView reports a layout with children.
            if (firstLoad) {
                firstLoadRvComplete();
            } else {
                startBreathAnimationAndVideoForFirstVisibleItem();
            }
        }
    }

    public void stopAnimationAndVideo() {
        setPlayVideo(-1, -1);
    }

    @Override
    protected void convert(final @NotNull BaseViewHolder holder, @NotNull UserHome item) {
        holder.setText(R.id.tv_user_name, item.getNickname());
        setWomanOnlineStatus(holder, item);


        // With a preview clip the cover is the clip's first photo, so the still matches what
        // replaces it when playback starts; otherwise the head image is used. Only the two top
        // corners are rounded, by 12dp.
        if (item.getAnchor_video() != null) {
            GlideUtil.loadRectangleImage(holder.getView(R.id.iv_avatar),
                    item.getAnchor_video().getFirst_photo(),
                    ApplicationUtil.dip2px(12.0F),
                    R.drawable.shape_placeholder, RoundedCornersTransformation.CornerType.TOP_LEFT, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        } else {
            GlideUtil.loadRectangleImage(holder.getView(R.id.iv_avatar), item.getHead_image(),
                    ApplicationUtil.dip2px(12.0F), R.drawable.shape_placeholder, RoundedCornersTransformation.CornerType.TOP_LEFT, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        }

        // Empty or missing age and height both fall back to the same placeholder text instead of
        // showing a bare unit suffix.
        holder.setText(R.id.tv_home_age, StringUtils.isNotEmpty(item.getAge()) ? item.getAge() + "岁" : "保密");
        holder.setText(R.id.tv_home_height, StringUtils.isNotEmpty(item.getHeight()) ? item.getHeight() + "cm" : "保密");

        holder.getView(R.id.rl_inside_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.sendClickVisitUserHomepage(item.getId(), "首页用户列表");
                UserBehaviorHelper.recordClick("首页", "推荐页", "用户头像");
                ArrayList<ItemBean> list = new ArrayList<>();
                // Builds the list from the tapped card to the end of the data. For example,
                // tapping position 3 of 10 items sends 7 entries (positions 3 to 9), with the
                // tapped user first.
                for (int i = holder.getLayoutPosition(); i < getData().size(); i++) {
                    list.add(new ItemBean(getData().get(i).getId(), getData().get(i).getHead_image()));
                }

                Bundle bundles = new Bundle();
                bundles.putString("USER_ID", item.getId());
                bundles.putString("HEAD_AMG", item.getHead_image());
                bundles.putParcelableArrayList("USER_LIST", list);
                ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class, bundles);
            }
        });

        holder.getView(R.id.iv_video_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without acting when BaseActivity.checkTimeClick(1000L) reports true, so
                // rapid repeat taps do not send duplicate tease requests.
                if (BaseActivity.checkTimeClick(1000L)) {
                    return;
                }
                // Male users always proceed. Others proceed only when AUDIT() is on or their
                // is_faceAuth is "1", and otherwise see the verification dialog.
                if (AppUser.getInstance().isMan()) {
                    getAnchorInfo(item, holder, holder.getLayoutPosition());
                } else {
                    if (Constants.AuditEnv.AUDIT() || "1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                        getAnchorInfo(item, holder, holder.getLayoutPosition());
                    } else {
                        CommonDialogUtils.showAuthDialog(mContext, "完成真人认证之后才可以使用该功能哦", null);
                    }

                }

            }
        });

        // These visibility settings for lav_love and iv_video_left are overwritten by
        // setIsTeaseStatus on the next statement, which sets both views again in the AUDIT()
        // branch. Only the status colour and text forced here remain.
        if (Constants.AuditEnv.AUDIT()) {
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[1]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[1]);
            holder.setGone(R.id.lav_love, false);
            holder.setGone(R.id.iv_video_left, false);
        }

        setIsTeaseStatus(holder, item);

        // Only an exact value of 1 counts as new; any other value takes the else branch.
        if (item.getIs_new_user() == 1) {
            holder.setGone(R.id.iv_new_people, true);
        } else {
            holder.setGone(R.id.iv_new_people, false);
        }

    }

    /**
     * Partial rebinds triggered by notifyItemChanged with a MainNoticeEvent.Type payload refresh
     * only the affected views and leave the cover image and click listeners alone.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, @NotNull UserHome item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // An empty payload list means a full rebind was requested, so it is delegated to convert.
        if (payloads.isEmpty()) {
            convert(holder, item);
            return;
        }

        for (Object payload : payloads) {
            // Payloads are compared by reference against the enum constants; any other payload
            // object is ignored without error.
            if (payload == MainNoticeEvent.Type.ONLINE) {
                setWomanOnlineStatus(holder, item);
                continue;
            }

            if (payload == MainNoticeEvent.Type.TEASE) {
                setIsTeaseStatus(holder, item);
            }
        }

    }


    // 获取美女信息
    private void getAnchorInfo(final UserHome item, final BaseViewHolder holder, final int position) {
        // Returns early when no context is available, because both branches need mContext for
        // toasts, dialogs or navigation.
        if (mContext == null) {
            return;
        }
        // An item already teased, or any item under AUDIT(), goes straight to chat; otherwise a
        // tease request is sent.
        if (Constants.AuditEnv.AUDIT() || item.getIs_tease() == 1){//已经搭讪过了直接发消息
            sendMessage(item);
        }else{
            teaseHer(item, holder, position);
        }

    }

    /**
     * Updates the card before the request returns: lav_love is set, the message icon is shown and
     * is_tease becomes 1. Codes 400 and 420 restore the untouched state, and result 1 confirms it.
     * Any other response keeps the optimistic state.
     */
    private void teaseHer(final UserHome item, final BaseViewHolder holder, final int position) {
        //首页用户item左侧icon搭讪
        UserBehaviorHelper.recordClick("首页", "推荐页", "搭讪");
        //处理动画--开始打招呼
        holder.setGone(R.id.lav_love, false);
        ImageView ivVideoLeft = holder.getView(R.id.iv_video_left);
        ivVideoLeft.setImageResource(R.mipmap.btn_home_page_user_item_message);
        item.setIs_tease(1);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", item.getId());
        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject responses) {
                try {
                    // Code 400 restores the card and shows the server desc, falling back to the
                    // network error string. It then reads data.result, and -1 opens the quick
                    // recharge dialog; cancelling that dialog opens RechargeActivity with the same
                    // source code 26 and user id.
                    if (responses.optInt("code") == 400) {
                        //恢复未搭讪状态
                        holder.setGone(R.id.lav_love, true);
                        ivVideoLeft.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                        item.setIs_tease(0);
                        Toaster.show(responses.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        // getJSONObject and getInt throw when data or result is missing; the catch
                        // below only logs, but the card has already been restored and the toast
                        // shown.
                        JSONObject json = responses.getJSONObject("data");
                        int result = json.getInt("result");
                        if (-1 == result) {
                            CommonDialogUtils.showNewQuickRechargeDialog(mContext, true, true, StringUtils.isReturnInt(item.getId()), 26, new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                @Override
                                public void onDialogDismiss() {

                                }

                                @Override
                                public void onDialogSubmit(OrderBean orderBean) {

                                }

                                @Override
                                public void onDialogCancel() {
                                    RechargeActivity.start(mContext, 26, StringUtils.isReturnInt(item.getId()));
                                }
                            });
                        }
                        // Return here so the success handling below never runs for a 400 response.
                        return;
                    } else if (responses.optInt("code") == 420) {
                        //恢复未搭讪状态
                        holder.setGone(R.id.lav_love, true);
                        ivVideoLeft.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                        item.setIs_tease(0);
                        Toaster.show(responses.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        return;
                    }
                    JSONObject json = responses.getJSONObject("data");
                    int result = json.getInt("result");
                    if (1 == result) {
                        // A woman whose greet_count has reached 0 gets the quota toast and the hi
                        // icon back. is_tease is still set to 1 just below, so a later rebind
                        // shows the teased state.
                        if (AppUser.getInstance().isWoman()) {
                            if (responses.getJSONObject("data").optInt("greet_count") == 0) {
                                Toaster.show("您当天的搭讪次数已用完");
                                holder.setGone(R.id.lav_love, true);//不显示
                                ivVideoLeft.setImageResource(R.mipmap.btn_home_page_user_item_hi);
                            }
                        }
                        item.setIs_tease(1);
                        MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                        List<MainNoticeEvent.Content.Tease> tease = new ArrayList<>();
                        tease.add(new MainNoticeEvent.Content.Tease(item.getId()));
                        content.setTease(tease);
                        // The TEASE event carries this user's id so other listeners can mark the
                        // same user as teased; this adapter reacts to that type through its TEASE
                        // payload in convertPayloads.
                        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE, content));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Hands the chat target to ChatActivityV1 through a sticky EventBus event, not through the
     * Bundle, which is sent empty.
     */
    private void sendMessage(UserHome item) {
        UmengUtils.sendClickMessage(item.getId(), "首页用户列表-发消息");
        //用户点击发消息按钮
        UserBehaviorHelper.recordClick("首页", "推荐页", "私信");

        // Returns quietly when there is no main activity, since the chat manager that owns the
        // chat targets is reached through it.
        if (LokApp.getInstance().getMainActivity() == null || LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }

        // Reuses the chat manager's existing target for this id when there is one. Otherwise it
        // builds a minimal ChatUser from the card, which requires getId() to be a numeric string
        // for Integer.valueOf and parseInt.
        ChatUser chatUser = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.valueOf(item.getId()));
        if (null == chatUser) {
            chatUser = new ChatUser();
            chatUser.mHeadImageUrl = item.getHead_image();
            chatUser.mId = Integer.parseInt(item.getId());
            chatUser.mNickname = item.getNickname();
        }

        // Prices are always copied from the card, even onto an existing target, so the chat screen
        // shows the values from this list.
        chatUser.mVideoPrice = item.getVideo_price();
        chatUser.mAudioPrice = item.getAudio_price();

        if (LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(chatUser);
        final Bundle bundles = new Bundle();
        // Clearing the message list keeps the serialized event small; a fresh empty list replaces
        // whatever the reused target held.
        chatUser.mMsgList = new ArrayList<>();
        // Posted sticky before navigating, so ChatActivityV1 can still receive the event after it
        // registers, even though the post happens before it exists.
        EventBus.getDefault().postSticky(new ChatEvent(GsonFactory.getSingletonGson().toJson(chatUser)));
        ApplicationUtil.jumpToActivity(mContext, ChatActivityV1.class, bundles);

    }

    /********************************** 设置在线状态 視頻動畫*****************************************************/
    private void setWomanOnlineStatus(@NotNull BaseViewHolder holder, @NotNull UserHome item) {
        // Visibility is reset first because recycled holders may still carry the hidden state from
        // an offline item. Online "0" hides the text but still sets index 0; "1" to "3" map to
        // their own index; any other value, including null, uses index 4.
        holder.setVisible(R.id.tv_online_status, true);
        if ("0".equals(item.getOnline())) {
            holder.setVisible(R.id.tv_online_status, false);
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[0]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[0]);
        } else if ("1".equals(item.getOnline())) {
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[1]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[1]);
        } else if ("2".equals(item.getOnline())) {
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[2]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[2]);
        } else if ("3".equals(item.getOnline())) {
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[3]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[3]);
        } else {
            holder.setBackgroundRes(R.id.view_online_status, Constants.ONLINE_STATUS_COLORS[4]);
            holder.setText(R.id.tv_online_status, Constants.ONLINE_STATUS_TEXT[4]);
        }
    }

    //首次加载刷新结束
    private void firstLoadRvComplete() {
        // Waits for the first layout that produces children, then removes itself so it fires only
        // once per call. Calling this again before that layout adds a second listener.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mRecyclerView.getChildCount() > 0) {
                    mRecyclerView.removeOnLayoutChangeListener(this);
                    // Posted to the next frame so the layout manager's visible-position queries
                    // reflect the finished layout.
                    mRecyclerView.post(() -> startBreathAnimationAndVideoForFirstVisibleItem());
                }
            }
        });
    }


    /**
     * Picks the item to play from the first visible position and always pairs it with the next
     * position, for example 4 and 5. It returns early when the list is detached, has no layout
     * manager, has nothing visible, or the position is unchanged.
     */
    private void startBreathAnimationAndVideoForFirstVisibleItem() {
        if (mRecyclerView == null) {
            return;
        }

        // The cast assumes a LinearLayoutManager or a subclass of it; any other manager type
        // throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // Prefers a fully visible item. When none is fully visible, for example when one card is
        // taller than the viewport, it falls back to the first partly visible one.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == mLastAnimatedPositionLeft) { // 和前面播放相同
            return;
        }

        mLastAnimatedPositionLeft = position;
        mLastAnimatedPositionRight = position + 1;

        setPlayVideo(mLastAnimatedPositionLeft, mLastAnimatedPositionRight);
    }

    /**
     * Stops every card whose views can be found, then starts the two requested positions. With 10
     * items and positions 4 and 5, all found cards are stopped and then 4 and 5 start; with only 5
     * items, 5 fails the size check and only 4 starts.
     */
    private void setPlayVideo(int positionLeft, int positionRight) {
        if (mRecyclerView == null) {
            return;
        }
        // Cards whose video or avatar view cannot be found through getViewByPosition are skipped,
        // so only views that are currently found are touched.
        for (int i = 0; i < getData().size(); i++) {
            VideoView videoView = (VideoView) getViewByPosition(mRecyclerView, i, R.id.video_view);
            ImageView ivAvatar = (ImageView) getViewByPosition(mRecyclerView, i, R.id.iv_avatar);

            if (videoView == null || ivAvatar == null) {
                continue;
            }
            stopPlayVideo(videoView, ivAvatar, getData().get(i));
        }

        // The size check keeps positionRight from indexing past the data when the first visible
        // item is the last one.
        if (getData().size() > positionLeft) {
            VideoView videoView = (VideoView) getViewByPosition(mRecyclerView, positionLeft, R.id.video_view);
            ImageView ivAvatar = (ImageView) getViewByPosition(mRecyclerView, positionLeft, R.id.iv_avatar);

            if (videoView != null && ivAvatar != null) {
                startPlayVideo(videoView, ivAvatar, getData().get(positionLeft));
            }
        }

        if (getData().size() > positionRight) {
            VideoView videoView = (VideoView) getViewByPosition(mRecyclerView, positionRight, R.id.video_view);
            ImageView ivAvatar = (ImageView) getViewByPosition(mRecyclerView, positionRight, R.id.iv_avatar);

            if (videoView != null && ivAvatar != null) {
                startPlayVideo(videoView, ivAvatar, getData().get(positionRight));
            }
        }

    }

    /**
     * Stops only the two given positions without starting anything; this is the path used when a
     * card leaves the window.
     */
    private void setPlayVideoStop(int positionLeft, int positionRight) {
        if (mRecyclerView == null) {
            return;
        }

        if (getData().size() > positionLeft) {
            VideoView videoView = (VideoView) getViewByPosition(mRecyclerView, positionLeft, R.id.video_view);
            ImageView ivAvatar = (ImageView) getViewByPosition(mRecyclerView, positionLeft, R.id.iv_avatar);

            if (videoView != null && ivAvatar != null) {
                stopPlayVideo(videoView, ivAvatar, getData().get(positionLeft));
            }
        }

        if (getData().size() > positionRight) {
            VideoView videoView = (VideoView) getViewByPosition(mRecyclerView, positionRight, R.id.video_view);
            ImageView ivAvatar = (ImageView) getViewByPosition(mRecyclerView, positionRight, R.id.iv_avatar);

            if (videoView != null && ivAvatar != null) {
                stopPlayVideo(videoView, ivAvatar, getData().get(positionRight));
            }
        }

    }

    /**
     * Cards without a clip keep the avatar visible and hide the VideoView, so a card is never
     * blank. The URL is routed through the cache proxy so repeat plays can reuse downloaded data,
     * and sound is muted after start.
     */
    private void startPlayVideo(VideoView videoView, ImageView ivAvatar, UserHome item) {

        if (item.getAnchor_video() != null) {
            ivAvatar.setVisibility(View.INVISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setLooping(true);
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            videoView.setUrl(VideoCacheManager.getProxy(mContext).getProxyUrl(item.getAnchor_video().getUrl()));
            videoView.start();
            videoView.setMute(true);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the avatar and hides the view before releasing the player, so the cover is what
     * remains on screen after playback ends.
     */
    private void stopPlayVideo(VideoView videoView, ImageView ivAvatar, UserHome item) {
        ivAvatar.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        videoView.release();
        videoView.pause();
    }

    // 是否搭讪过
    private void setIsTeaseStatus(@NotNull BaseViewHolder holder, @NotNull UserHome item) {
        // Under AUDIT() both views get the same setGone value and the hi icon whatever is_tease
        // holds.
        if (Constants.AuditEnv.AUDIT()) {
            holder.setGone(R.id.lav_love, true);
            holder.setGone(R.id.iv_video_left, true);
            holder.setImageResource(R.id.iv_video_left, R.mipmap.btn_home_page_user_item_hi);
        } else { // 非审核
            // Maps is_tease 1 to lav_love false plus the message icon, and anything else to
            // lav_love true plus the hi icon. These are the same pairs teaseHer applies and then
            // reverts.
            if (item.getIs_tease() == 1) {// 已经搭讪过
                holder.setGone(R.id.lav_love, false);
                holder.setImageResource(R.id.iv_video_left, R.mipmap.btn_home_page_user_item_message);
                return;
            } else { //未搭讪
                holder.setGone(R.id.lav_love, true);
                holder.setImageResource(R.id.iv_video_left, R.mipmap.btn_home_page_user_item_hi);
                return;
            }
        }

    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A holder whose item was removed has no binding position, and adding 1 to NO_POSITION
        // would address a wrong card.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Stops this card and the one after it. For example, a detaching holder at 6 stops 6 and
        // 7, matching the pairs that startBreathAnimationAndVideoForFirstVisibleItem starts.
        setPlayVideoStop(holder.getBindingAdapterPosition(), holder.getBindingAdapterPosition() + 1);
        // A playing card stopped here starts again at the next settle, even at the same position.
        if (holder.getBindingAdapterPosition() + 1 >= mLastAnimatedPositionLeft && holder.getBindingAdapterPosition() <= mLastAnimatedPositionRight) {
            mLastAnimatedPositionLeft = -1;
        }
    }
}
