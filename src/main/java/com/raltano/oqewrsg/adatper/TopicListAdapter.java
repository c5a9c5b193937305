/*
 * Binds each Topic, a feed post, into one list row and handles every tap on that row. convert
 * fills the author header, the text, the like and comment counters, the message-or-tease button,
 * and a media grid showing either one video thumbnail or the photos, then reattaches click
 * listeners that capture the bound item. Like and tease requests change the Topic in place and
 * then refresh the row. Changes announced elsewhere arrive through the public set* methods, which
 * edit the shared topicList and call notifyItemChanged with a MainNoticeEvent.Type payload, so
 * convertPayloads redraws only the affected view.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dralenix.mylove.R;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerHsaDismissValue;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.ChatActivityV1;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.DynamicDetailsActivity;
import com.raltano.oqewrsg.MainVideoActivity;
import com.raltano.oqewrsg.MyUserDetailsActivity;
import com.raltano.oqewrsg.RechargeActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.ChatUser;
import com.raltano.oqewrsg.bean.OrderBean;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.events.ChatEvent;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.fragment.CommonDialogUtils;
import com.raltano.oqewrsg.interfaces.ICommitListener;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.UmengUtils;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.raltano.oqewrsg.widget.ImageGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Receives showCommitDialog calls from the comment button. It stays null until
     * setOnCommitListen is called, and while null a comment tap does nothing after its checks.
     */
    ICommitListener<Topic> commitListener;
    /**
     * Same reference as the data list given to super, so the in-place edits made by the set*
     * methods are exactly what convert and convertPayloads read on the next bind.
     */
    private List<Topic> topicList;
    /**
     * Passed unchanged as the "from" argument of showCommitDialog.
     */
    private String fromType;

    /**
     * sendTeaseRequest appends the target uid here before the request is sent, whether or not the
     * request later succeeds, and a repeated tease adds the same uid again.
     */
    private List<String> userIds = new ArrayList<>();

    /**
     * data must be the list that later setContent, setIsLike and similar calls scan, because those
     * methods index notifyItemChanged by its positions.
     */
    public TopicListAdapter(List<Topic> data, String fromType) {
        super(R.layout.item_topic, data);
        this.topicList = data;
        this.fromType = fromType;
    }

    /**
     * The action depends on is_tease: 1 means this author was already teased, so the chat opens.
     * Any other value sends a tease, and teaseButton is the button whose icon gets swapped.
     */
    private void getAnchorInfo(Topic topic, ImageView teaseButton) {

        if (mContext == null) {
            return;
        }
        if (topic.getIs_tease() == 1) {
            // 发私信
            sendMessage(topic);
        } else { // 搭讪
            sendTeaseRequest(topic,teaseButton);
        }
    }


    /**
     * A transport failure shows the network-error toast. Response code 200 with data.result 1
     * means the server accepted the toggle, so the local like state is flipped to match what
     * requestLikeTopic sent. Any other code shows the server's "desc" message.
     */
    private void handleLikeTopicResponse(boolean succeed, JSONObject data, Topic topic) {
        if (!succeed) {
            Toaster.show(mContext.getResources().getString(R.string.network_err));
            return;
        }

        int code = data.optInt("code");
        if (code == 200) {
            try {
                JSONObject dataJson;
                dataJson = data.optJSONObject("data");
                // A response without a "data" object leaves dataJson null, and the
                // NullPointerException it raises here is caught below with no toast.
                int result = dataJson.optInt("result");
                //1：点赞成功
                if (result == 1) {
                    // |is_zan - 1| flips 0 and 1, the same formula that produced the request's
                    // type. For example, is_zan 0 with count "5" becomes is_zan 1 with count "6",
                    // and is_zan 1 with count "6" becomes 0 with "5". A non-numeric zan_count
                    // throws NumberFormatException, which the catch below takes.
                    int isClick = Math.abs(topic.getIs_zan() - 1);
                    if (isClick == 1) {
                        topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) + 1));
                    } else {
                        topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) - 1));
                    }
                    topic.setIs_zan(isClick);
                    // Rebinds every row without a payload, so convert runs again for each visible
                    // item.
                    notifyDataSetChanged();
                } else {
                    Toaster.show(dataJson.optString("msg", mContext.getResources().getString(R.string.network_err)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toaster.show(data.optString("desc", mContext.getResources().getString(R.string.network_err)));
        }
    }


    /**
     * The Topic is not changed when the request is sent; only handleLikeTopicResponse updates it.
     * Because type is computed from the current is_zan, two requests sent before a response
     * arrives carry the same value.
     */
    private void requestLikeTopic(Topic topic) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        //点赞状态 1:点赞 0:取消点赞
        params.put("type", "" + Math.abs(topic.getIs_zan() - 1));
        // sub_type 1 动态
        params.put("sub_type", "1");
        //动态id
        params.put("id", topic.getId());
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_dian_zan.php", params, (succeed, data) -> handleLikeTopicResponse(succeed, data, topic));
    }


    /**
     * Only forwards the topic and origin to commitListener; the view argument is not passed on.
     */
    private void sendCommit(View view, Topic topic, String from) {
        if (commitListener != null) {
            commitListener.showCommitDialog(topic, from);
        }
    }


    /**
     * Reuses the chat manager's ChatUser for this uid, or builds one from the post's avatar, uid
     * and nickname. It then marks that conversation read and hands the user to ChatActivityV1 as
     * JSON inside a sticky ChatEvent. A uid that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void sendMessage(Topic topic) {
        UmengUtils.sendClickMessage(topic.getId(), "用户个人主页-查看动态-发消息");
        UserBehaviorHelper.recordClick("发现页",
                "动态推荐/关注页",
                "私信");

        // Without the main activity there is no chat manager to ask, so the tap is dropped
        // silently after the analytics calls above have run.
        if (LokApp.getInstance().getMainActivity()==null || LokApp.getInstance().getMainActivity().getChatManager() == null){
            return;
        }

        ChatUser chatTarget = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.valueOf(topic.getUid()));
        if (chatTarget == null) {
            chatTarget = new ChatUser();
            chatTarget.mHeadImageUrl = topic.getHead_image();
            chatTarget.mId = Integer.valueOf(topic.getUid());
            chatTarget.mNickname = topic.getNickname();
        }
        if (LokApp.getInstance().getMainActivity().getChatManager()==null){
            return;
        }
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(chatTarget);
        Bundle bundle = new Bundle();
        // Replacing the message list with an empty one keeps any cached history out of the
        // serialized JSON.
        chatTarget.mMsgList = new ArrayList<>();
        String chatTargetJson = GsonFactory.getSingletonGson().toJson(chatTarget);
        Intent intent = new Intent(mContext, ChatActivityV1.class);
        // Posting the event as sticky before startActivity keeps it stored until the chat screen
        // subscribes after it is created.
        EventBus.getDefault().postSticky(new ChatEvent(chatTargetJson));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * A count of exactly "0" shows the placeholder label instead of a number. The comparison is on
     * the string, so "00" would appear as a number. is_zan 0 selects the unliked icon, and any
     * other value selects the liked icon.
     */
    private void setLikeView(BaseViewHolder helper, Topic item) {
        if (item.getZan_count().equals("0")) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, item.getZan_count() + "");
        }

        if (item.getIs_zan() == 0) {
            Drawable drawableCollect = mContext.getResources().getDrawable(R.drawable.ic_link_normal);
            drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
            ((DrawableTextView) helper.getView(R.id.tv_like)).setDrawableStart(R.mipmap.ic_dynamic_unlike);
        } else {
            Drawable drawableCollect = mContext.getResources().getDrawable(R.drawable.ic_link);
            drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
            ((DrawableTextView) helper.getView(R.id.tv_like)).setDrawableStart(R.mipmap.ic_dynamic_like);
        }
    }






    /**
     * Statuses "1" to "4" select the matching index of ONLINE_STATUS_COLORS_STROKE and show the
     * view. A null or empty status hides it, and any other string sets index 0 and hides it. For
     * example, "3" shows index 3, while "5" is hidden.
     */
    private void setOnlineStatusView(@NonNull ImageView statusView, String status) {
        if (TextUtils.isEmpty(status)) {
            statusView.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case "1":
                statusView.setBackgroundResource(Constants.ONLINE_STATUS_COLORS_STROKE[1]);
                statusView.setVisibility(View.VISIBLE);
                break;
            case "2":
                statusView.setBackgroundResource(Constants.ONLINE_STATUS_COLORS_STROKE[2]);
                statusView.setVisibility(View.VISIBLE);
                break;
            case "3":
                statusView.setBackgroundResource(Constants.ONLINE_STATUS_COLORS_STROKE[3]);
                statusView.setVisibility(View.VISIBLE);
                break;
            case "4":
                statusView.setBackgroundResource(Constants.ONLINE_STATUS_COLORS_STROKE[4]);
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setBackgroundResource(Constants.ONLINE_STATUS_COLORS_STROKE[0]);
                statusView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs for every bind of a recycled holder, so each listener set here replaces the one from
     * the previous item and captures this item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Topic item) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.rl_all).getLayoutParams();
        // Only the first row gets a 15dp top margin. The else branch resets recycled holders to 0
        // so the gap doesn't carry over to later rows.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ApplicationUtil.dip2px(15f);
        } else {
            layoutParams.topMargin = ApplicationUtil.dip2px(0f);
        }
        helper.getView(R.id.rl_all).setLayoutParams(layoutParams);

        if (Constants.AuditEnv.AUDIT()){
            helper.setVisible(R.id.tv_comment,false);
        }

        // In this adapter library setGone(id, true) shows the view and false sets it GONE, as the
        // content branch below also relies on.
        if (item.getAuth().getReal_img_status()==1){
            helper.setGone(R.id.rightman,true);
        }else {
            helper.setGone(R.id.rightman,false);
        }

        if (item.getNoble()==1){
            helper.setTextColor(R.id.tv_nickname, ContextCompat.getColor(mContext, R.color.vip_color));
            helper.setGone(R.id.vipimg,true);
        }else {
            helper.setTextColor(R.id.tv_nickname, ContextCompat.getColor(mContext, R.color.text_20));
            helper.setGone(R.id.vipimg,false);
        }
        if (item.getIs_new_user()==1){
            helper.setGone(R.id.iv_new_people, true);
        }else {
            helper.setGone(R.id.iv_new_people, false);
        }
        // 设置头像
        GlideUtil.loadCircleImage(helper.getView(R.id.iv_header_photo), item.getHead_image(), R.mipmap.ic_avatar_default);

        helper.getView(R.id.iv_header_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBehaviorHelper.recordClick("发现页"
                        , "动态推荐/关注页", "头像");
                // A tap on the user's own avatar opens their own profile. This check comes before
                // the same-sex rule, so it always applies.
                if (item.getUid().equals(AppUser.getInstance().getUserInfo().getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", AppUser.getInstance().getUserInfo().getId());
                    ApplicationUtil.jumpToActivity(mContext, MyUserDetailsActivity.class, bundle);
                    return;
                }

                // Outside the audit environment, a viewer whose sex matches the author's cannot
                // open that author's profile.
                if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(item.getSex())) {
                    Toaster.show("不支持同性互相查看！");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", item.getUid());
                bundle.putString("HEAD_AMG", item.getHead_image());
                ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class, bundle);
            }
        });

        helper.setText(R.id.tv_nickname, item.getNickname());

        helper.setText(R.id.tv_age, item.getAge());

        if (AppUser.getInstance().isMan(item.getSex())) {
            helper.setImageResource(R.id.iv_age, R.mipmap.common_ic_sex_man);
            ((ShapeLinearLayout) helper.getView(R.id.sll_age)).getShapeDrawableBuilder().setSolidColor(Color.parseColor("#A8E3FB")).intoBackground();
        } else {
            helper.setImageResource(R.id.iv_age, R.mipmap.common_ic_sex_woman);
            ((ShapeLinearLayout) helper.getView(R.id.sll_age)).getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EB99E8")).intoBackground();
        }

        // publish_time must be a numeric string; otherwise Long.parseLong throws
        // NumberFormatException while the row is being bound.
        helper.setText(R.id.time_topic, TimeUtil.QQFormatTime(Long.parseLong(item.getPublish_time())));

        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            ((ExpandableTextView) helper.getView(R.id.tv_content)).setContent(content);
            helper.setGone(R.id.tv_content, true);
        } else {
            helper.setGone(R.id.tv_content, false);
        }

        // 评论
        if (item.getReply_count() != 0) {
            helper.setText(R.id.tv_comment, item.getReply_count() + "");
        } else {
            helper.setText(R.id.tv_comment, "评论");
        }
        helper.getView(R.id.tv_comment).setOnClickListener(view -> {
            UserBehaviorHelper.recordClick("发现页"
                    , "动态推荐/关注页", "评论");
            // Checks run in order: same-sex users are blocked, except on the user's own post. Then
            // a woman whose is_faceAuth is not "1" gets the auth dialog. Only after both pass is
            // the commit dialog requested.
            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(item.getSex()) && !AppUser.getInstance().isMe(item.getUid())) {
                Toaster.show("不支持同性互相评论！");
                return;
            }

            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                CommonDialogUtils.showAuthDialog(mContext, "评论需要先进行真人认证", null);
                return;
            }

            sendCommit(view, item, fromType);
        });
        // 点赞
        setLikeView(helper, item);

        helper.getView(R.id.tv_like).setOnClickListener(view -> {

            UserBehaviorHelper.recordClick("发现页"
                    , "动态推荐/关注页", "点赞");
            // The analytics click is recorded before this debounce, so taps dropped within 1000 ms
            // are still counted.
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }

            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(item.getSex()) && !AppUser.getInstance().isMe(item.getUid())) {
                Toaster.show("不支持同性互相点赞！");
                return;
            }

            // The request is sent 350 ms later for the item captured at bind time, even if the
            // holder has been rebound in the meantime.
            helper.getView(R.id.tv_like).postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLikeTopic(item);
                }
            }, 350);

        });


        // 私信或者搭讪
        helper.getView(R.id.iv_video_left).setOnClickListener(view -> {
            // In the audit environment the chat always opens. Otherwise men go straight to
            // getAnchorInfo, and everyone else must have is_faceAuth "1" first.
            if (mContext == null) {
                return;
            }
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }

            if (Constants.AuditEnv.AUDIT()){

                sendMessage(item);

            }else {

                if (AppUser.getInstance().isMan()) {
                    getAnchorInfo(item, helper.getView(R.id.iv_video_left));
                    return;
                }

                if (!Constants.AuditEnv.AUDIT() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                    CommonDialogUtils.showAuthDialog(mContext, "完成真人认证之后才可以使用该功能哦", null);
                    return;
                }

                getAnchorInfo(item, helper.getView(R.id.iv_video_left));
            }
        });

        // Shows the private-letter icon for an author already teased and the tease icon for
        // others. convertPayloads applies the same rule for TEASE updates.
        if (item.getIs_tease() == 1) {
            helper.setImageResource(R.id.iv_video_left, R.mipmap.ic_private_letter);
        } else {
            helper.setImageResource(R.id.iv_video_left, R.mipmap.love_it);
        }


        // A tap anywhere else on the row opens the post's detail screen by topic_id, except in the
        // audit environment, where it does nothing.
        helper.getView(R.id.rl_all).setOnClickListener(view -> {
            UserBehaviorHelper.recordClick("发现页"
                    , "动态推荐/关注页", "详情");
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }
            if (Constants.AuditEnv.AUDIT()){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", item.getId());
            ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
        });

        // A video URL takes precedence over photos. The grid gets a one-element list holding
        // first_video_img, with mode argument 1 where the photo branch uses 0.
        if (StringUtils.isNotEmpty(item.getVideo_url())) {
            helper.setGone(R.id.rl_topic_photo, true);
            ArrayList<String> photosList = new ArrayList<String>();
            photosList.add(item.getFirst_video_img());
            ImageGridView imageGridView = helper.getView(R.id.startidioms_grid);
            imageGridView.setFontDateList(photosList, 1, 0);
            imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The player needs an IndexVideoBean, so the Topic's fields are copied into
                    // one. It goes into a one-element list, and MainVideoActivity opens at
                    // position 0.
                    IndexVideoBean indexVideo = new IndexVideoBean();
                    indexVideo.setId(String.valueOf(item.getId()));
                    indexVideo.setUrl(item.getVideo_url());
                    indexVideo.setTitle(item.getContent());
                    indexVideo.setAnchorId(item.getUid());
                    indexVideo.setFirstPhoto(item.getFirst_video_img());
                    indexVideo.setIsRecommend("0");
                    indexVideo.setStatus(String.valueOf(item.getStatus()));
                    indexVideo.setClick(item.getZan_count());
                    indexVideo.setCtime(item.getPublish_time());
                    indexVideo.setHeadImage(item.getHead_image());
                    indexVideo.setNickname(item.getNickname());
                    indexVideo.setSex(item.getSex());
                    indexVideo.setAge(item.getAge());
                    // The integer auth statuses are turned into strings by StringUtils.intToStr
                    // because the bean stores them as strings.
                    indexVideo.setIs_cardAuth(StringUtils.intToStr(item.getAuth().getReal_card_status()));
                    indexVideo.setIs_faceAuth(StringUtils.intToStr(item.getAuth().getReal_img_status()));
                    indexVideo.setIsCheck(0);
                    indexVideo.setIsClick(item.getIs_zan());
                    indexVideo.setIsConcern(item.getIs_care_user());
                    indexVideo.setIs_tease(item.getIs_tease());
                    ArrayList<IndexVideoBean> indexVideoBeans = new ArrayList<>();
                    indexVideoBeans.add(indexVideo);
                    Intent videoIntent = new Intent(mContext, MainVideoActivity.class);
                    videoIntent.putExtra("videoList", indexVideoBeans);
                    videoIntent.putExtra("position", 0);
                    mContext.startActivity(videoIntent);
                }
            });

        } else if (null != mContext && item.getPhoto() != null && item.getPhoto().size() > 0) {
            // The grid height depends on the photo count: 1 gives 162dp, 2–3 give 100dp, 4–6 give
            // 203dp, and 7 or more give 306dp. For example, 5 photos give 203dp.
            helper.setGone(R.id.rl_topic_photo, true);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) helper.getView(R.id.startidioms_grid).getLayoutParams();
            if (item.getPhoto().size() == 1) {
                linearParams.height = ApplicationUtil.dip2px(162f);
            } else if (item.getPhoto().size() <= 3) {
                linearParams.height = ApplicationUtil.dip2px(100f);
            } else if (item.getPhoto().size() <= 6) {
                linearParams.height = ApplicationUtil.dip2px(203f);
            } else {
                linearParams.height = ApplicationUtil.dip2px(306f);
            }
            helper.getView(R.id.startidioms_grid).setLayoutParams(linearParams);

            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setFontDateList(item.getPhoto(), 0, 0);

            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped index and the full photo list go to TopicImgDetailActivity, so
                    // the viewer can open at the chosen photo.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("str_list", item.getPhoto());
                    ApplicationUtil.jumpToActivity(mContext, TopicImgDetailActivity.class, bundle);
                }
            });
        } else {
            // With neither a video nor any photos, the whole media area is hidden.
            helper.setGone(R.id.rl_topic_photo, false);
        }

        ((ImageGridView) helper.getView(R.id.startidioms_grid)).setOnTouchBlankPositionListener(event -> {
            // A touch on blank grid space behaves like a row tap: it has the same debounce, is
            // ignored in the audit environment, and otherwise opens the same detail screen.
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }
            if (Constants.AuditEnv.AUDIT()){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", item.getId());
            ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
        });

        setOnlineStatusView(helper.getView(R.id.iv_online), item.getOnline());

    }

    /**
     * An empty payload list falls back to a full convert. Otherwise each payload is compared by
     * identity with the MainNoticeEvent.Type constants, only the matching view is redrawn, and
     * unknown payloads are ignored.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, @NotNull Topic item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            for (Object payload : payloads) {
                if (payload == MainNoticeEvent.Type.TEASE) {
                    if (item.getIs_tease() == 1) {
                        helper.setImageResource(R.id.iv_video_left, R.mipmap.ic_private_letter);
                    } else {
                        helper.setImageResource(R.id.iv_video_left, R.mipmap.love_it);
                    }
                } else if (payload == MainNoticeEvent.Type.LIKE) {
                    setLikeView(helper, item);
                } else if (payload == MainNoticeEvent.Type.COMMENT) {
                    if (item.getReply_count() != 0) {
                        helper.setText(R.id.tv_comment, item.getReply_count() + "");
                    } else {
                        helper.setText(R.id.tv_comment, "评论");
                    }
                } else if (payload == MainNoticeEvent.Type.ONLINE) {
                    setOnlineStatusView(helper.getView(R.id.iv_online), item.getOnline());
                }
            }
        }
    }

    /**
     * The event id is turned into a string to match Topic ids, so id 42 matches topic "42". Every
     * matching row gets its reply count updated and a COMMENT payload.
     */
    public void setContent(MainNoticeEvent.Content.Comment content) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                if (topicList.get(i).getId().equals("" + content.getId())) {
                    topicList.get(i).setReply_count(content.getCommentCount());
                    notifyItemChanged(i, MainNoticeEvent.Type.COMMENT);
                }
            }
        }
    }

    /**
     * Copies the like status and count from the event, so this row shows the other screen's result
     * without a network call.
     */
    public void setIsLike(MainNoticeEvent.Content.Like content) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                if (topicList.get(i).getId().equals("" + content.getId())) {
                    topicList.get(i).setIs_zan(content.getLikeStatus());
                    topicList.get(i).setZan_count(content.getLikeCount() + "");
                    notifyItemChanged(i, MainNoticeEvent.Type.LIKE);
                }
            }
        }
    }

    /**
     * Matches on the author's uid, so every post by a teased user switches to the private-letter
     * icon. The nested loop costs list size times event count, and a row matched by several
     * entries is notified several times.
     */
    public void setIsTease(List<MainNoticeEvent.Content.Tease> content) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                for (int j = 0; j < content.size(); j++) {
                    if (topicList.get(i).getUid().equals(content.get(j).getUserId())) {
                        topicList.get(i).setIs_tease(1);
                        notifyItemChanged(i, MainNoticeEvent.Type.TEASE);
                    }
                }
            }
        }
    }

    /**
     * Only is_care_user is updated and no row is notified. The new value is first read when a
     * video thumbnail is tapped and copied into setIsConcern.
     */
    public void setIsFollow(List<MainNoticeEvent.Content.Follow> content) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                for (int j = 0; j < content.size(); j++) {
                    if (topicList.get(i).getUid().equals(content.get(j).getUserId())) {
                        topicList.get(i).setIs_care_user(content.get(j).getFollowStatus());
                    }
                }
            }
        }
    }


    /**
     * Replaces any earlier listener. Passing null turns comment taps back into no-ops.
     */
    public void setOnCommitListen(ICommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Matches on the author's uid, so every post by that user gets the new status and an ONLINE
     * payload.
     */
    public void setOnlineStatus(MainNoticeEvent.Content.Online content) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                if (topicList.get(i).getUid().equals(content.getUserId())) {
                    topicList.get(i).setOnline(content.getOnlineStatus());
                    notifyItemChanged(i, MainNoticeEvent.Type.ONLINE);
                }
            }
        }
    }

    /**
     * The icon switches to private-letter before the request goes out. Responses with code 400 or
     * 420 show the server's desc and switch it back to the tease icon, as does any other answer
     * without result 1. On 400, a data.result of -1 also opens the quick-recharge dialog, whose
     * cancel path opens RechargeActivity with the same source value 26 and the author's uid.
     */
    void sendTeaseRequest(Topic item,ImageView teaseButton){
        UserBehaviorHelper.recordClick("发现页"
                , "动态推荐/关注页", "搭讪");
        userIds.add(item.getUid());
        teaseButton.setImageResource(R.mipmap.ic_private_letter);
        // 发送搭讪
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // 用户id
        params.put("user_id", item.getUid());
        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", params, (succeed, data) -> {
            try {
                int code = data.optInt("code");
                if (code == 400){
                    Toaster.show(data.optString("desc", mContext.getResources().getString(R.string.network_err)));
                    teaseButton.setImageResource(R.mipmap.love_it);
                    // The toast and icon reset above have already run. A 400 response without a
                    // "data" object then throws JSONException here, which is caught below.
                    JSONObject dataJson = data.getJSONObject("data");
                    int result = dataJson.getInt("result");
                    if (result == -1) {
                        teaseButton.setImageResource(R.mipmap.love_it);
                        CommonDialogUtils.showNewQuickRechargeDialog(mContext,  true, true
                                , StringUtils.isReturnInt(item.getUid()),26, new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                    @Override
                                    public void onDialogCancel() {
                                        RechargeActivity.start(mContext,  26, StringUtils.isReturnInt(item.getUid()));
                                    }
                                    @Override
                                    public void onDialogSubmit(OrderBean value) {

                                    }

                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                });
                    }
                    return;
                }else if (code == 420){
                    Toaster.show(data.optString("desc", mContext.getResources().getString(R.string.network_err)));
                    teaseButton.setImageResource(R.mipmap.love_it);
                    return;
                }
                //成功时的操作
                JSONObject dataJson = data.getJSONObject("data");
                int result = dataJson.getInt("result");
                if (result == 1) {
                    item.setIs_tease(1);
                    // 发送消息订阅
                    MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                    List<MainNoticeEvent.Content.Tease> teases = new ArrayList<>();
                    teases.add(new MainNoticeEvent.Content.Tease(item.getUid()));
                    content.setTease(teases);
                    // Posted as a non-sticky event, so only subscribers registered at this moment
                    // receive the TEASE update.
                    EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE,content));
                } else {
                    teaseButton.setImageResource(R.mipmap.love_it);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                teaseButton.setImageResource(R.mipmap.love_it);
            }
        });
    }

}
