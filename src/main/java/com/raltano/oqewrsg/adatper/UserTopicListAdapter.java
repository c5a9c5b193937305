/*
 * Renders a user's posts (text, photos or a video, age and sex badge, like and comment counters)
 * as rows of a BaseQuickAdapter list, and wires each row's buttons to network calls and screen
 * navigation. convert binds a full row, while convertPayloads redraws only the like or comment
 * counter when a row is refreshed with a MainNoticeEvent.Type payload. The public setters take
 * like, comment, follow and tease notices, find matching rows in topicList and update them. Like
 * clicks go requestLikeTopic → handleLikeTopicResponse, which flips the local like state and count
 * only after the server confirms. Tease and chat flows run through requestTease and sendMessage.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.raltano.oqewrsg.RechargeActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Set through setOnCommitListen; when it is null, tapping the comment button after the checks
     * in convert does nothing.
     */
    ICommitListener<Topic> commitListener;

    /**
     * Holds the list passed to the constructor; the setters search and change its Topic objects in
     * place and then refresh rows by index.
     */
    private List<Topic> topicList;

    public UserTopicListAdapter(List<Topic> data) {
        super(R.layout.item_user_topic, data);
        topicList = data;
    }

    /**
     * When the post's author is already marked as teased (is_tease == 1) this opens a chat;
     * otherwise it sends a tease request and lets img show its progress.
     */
    private void getAnchorInfo(final Topic topic, final ImageView img) {
        if (mContext == null)
            return;

        if (topic.getIs_tease() == 1) {
            sendMessage(topic);
        } else {
            requestTease(topic, img);
        }
    }

    /**
     * Builds a minimal chat target from the post author's uid, nickname and avatar;
     * Integer.valueOf throws if uid is not numeric.
     */
    private ChatUser genChatTargetBy(Topic topic) {
        ChatUser user = new ChatUser();
        user.mId = Integer.valueOf(topic.getUid());
        user.mNickname = topic.getNickname();
        user.mHeadImageUrl = topic.getHead_image();
        return user;
    }

    /**
     * Changes the like count and state only when the request succeeded, the response code is 200
     * and data.result is 1; any other outcome shows a toast and leaves the topic unchanged.
     */
    private void handleLikeTopicResponse(boolean isSucc, JSONObject response, Topic topic) {
        if (!isSucc) {
            Toaster.show(mContext.getResources().getString(R.string.network_err));
            return;
        }

        if (response.optInt("code") != 200) {
            Toaster.show(response.optString("desc", mContext.getResources().getString(R.string.network_err)));
            return;
        }
        try {
            // A missing "data" object makes data null, and the resulting NullPointerException is
            // caught and logged below.
            JSONObject data = response.optJSONObject("data");

            if (data.optInt("result") == 1) {
                // Flips 0/1: an is_zan of 0 gives like = 1 (now liked) and an is_zan of 1 gives 0,
                // the same value sent as "type" in requestLikeTopic.
                int like = Math.abs(topic.getIs_zan()-1);
                if (like == 1) {
                    // The count is kept as a string, so it is parsed, changed by one and written
                    // back: a count of "5" with like = 1 becomes "6".
                    topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) + 1));
                } else {
                    topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) - 1));
                }

                topic.setIs_zan(like);
                // Redraws the whole list, not just this row.
                notifyDataSetChanged();
            } else {
                Toaster.show(data.optString("msg", mContext.getResources().getString(R.string.network_err)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLikeTopic(final Topic topic) {
        AsyncHttpHelper.RequestParams param = new AsyncHttpHelper.RequestParams();
        // Sends the target state, not the current one: a post with is_zan 0 sends type "1" to like
        // it, and is_zan 1 sends "0" to unlike it.
        param.put("type", "" + Math.abs(topic.getIs_zan()-1));
        param.put("sub_type", "1");
        param.put("id", topic.getId());
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_dian_zan.php", param, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject data) {
                handleLikeTopicResponse(success, data, topic);
            }
        });
    }

    /**
     * The view argument is unused; the listener gets the topic and an empty reply-to string.
     */
    private void sendCommit(View v, Topic topic) {
        if (commitListener != null) {
            commitListener.showCommitDialog(topic, "");
        }
    }

    /**
     * Opens a chat with the post's author, reusing the chat manager's existing target for that uid
     * when one exists and otherwise building one from the topic fields.
     */
    private void sendMessage(Topic topic) {
        UmengUtils.sendClickMessage(topic.getId(), "用户个人主页-查看动态-发消息");

        // No main activity means no chat manager to look up or mark mail as read in, so the chat
        // is not opened.
        if (LokApp.getInstance().getMainActivity() == null || LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }
        ChatUser chatUser = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.valueOf(topic.getUid()));
        if (chatUser == null) {
            chatUser = new ChatUser();
            chatUser.mHeadImageUrl = topic.getHead_image();
            chatUser.mId = Integer.valueOf(topic.getUid());
            chatUser.mNickname = topic.getNickname();
        }
        if (LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }
        // Marks this conversation as read before the chat screen opens.
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(chatUser);

        Bundle bundle = new Bundle();

        // The message list is replaced with an empty one before serialization, so the JSON carries
        // only the user's identity fields.
        chatUser.mMsgList = new ArrayList<>();
        String json = GsonFactory.getSingletonGson().toJson(chatUser);
        Intent it = new Intent(mContext, ChatActivityV1.class);
        // Posted as a sticky event so ChatActivityV1 can still receive it after the activity
        // starts and registers, even though the event is posted first.
        EventBus.getDefault().postSticky(new ChatEvent(json));
        it.putExtras(bundle);
        mContext.startActivity(it);
    }

    /**
     * Shows the count, or the "点赞" label when the count is exactly "0", and chooses the liked or
     * unliked start icon of tv_like from is_zan.
     */
    private void setLikeView(BaseViewHolder helper, Topic topic) {
        if (topic.getZan_count().equals("0")) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, topic.getZan_count() + "");
        }
        if(topic.getIs_zan()==0){
            Drawable homeLike_no = mContext.getResources().getDrawable(R.drawable.ic_link_normal);
            homeLike_no.setBounds(0, 0, homeLike_no.getMinimumWidth(), homeLike_no.getMinimumHeight());
            ((DrawableTextView)helper.getView(R.id.tv_like)).setDrawableStart(R.mipmap.ic_dynamic_unlike);
        }else{
            Drawable homeLike = mContext.getResources().getDrawable(R.drawable.ic_link);
            homeLike.setBounds(0, 0, homeLike.getMinimumWidth(), homeLike.getMinimumHeight());
            ((DrawableTextView)helper.getView(R.id.tv_like)).setDrawableStart(R.mipmap.ic_dynamic_like);
        }
    }

    /**
     * Matches rows by comparing the topic id string with the notice id turned into a string,
     * updates reply_count and refreshes only the comment counter through the COMMENT payload;
     * every matching row is updated.
     */
    public void setContent(MainNoticeEvent.Content.Comment comment) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                if (topicList.get(i).getId().equals(comment.getId() + "")) {
                    topicList.get(i).setReply_count(comment.getCommentCount());
                    notifyItemChanged(i, MainNoticeEvent.Type.COMMENT);
                }
            }
        }
    }

    /**
     * Compares each row's uid against every follow notice, so a later notice for the same user
     * overwrites an earlier one. Only the model changes here, and the new value is read when a
     * video bean is built on the next click.
     */
    public void setIsFollow(List<MainNoticeEvent.Content.Follow> follow) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                for (int j = 0; j < follow.size(); j++) {
                    if (topicList.get(i).getUid().equals(follow.get(j).getUserId())) {
                        topicList.get(i).setIs_care_user(follow.get(j).getFollowStatus());
                    }
                }
            }
        }
    }

    /**
     * Copies the server's like status and count into the matching post and redraws only the like
     * view through the LIKE payload.
     */
    public void setIsLike(MainNoticeEvent.Content.Like like) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                if (topicList.get(i).getId().equals(like.getId() + "")) {
                    topicList.get(i).setIs_zan(like.getLikeStatus());
                    topicList.get(i).setZan_count(like.getLikeCount() + "");
                    notifyItemChanged(i, MainNoticeEvent.Type.LIKE);
                }
            }
        }
    }

    /**
     * Marks every post by a teased user, so several rows from the same author are all updated. No
     * refresh is requested.
     */
    public void setIsTease(List<MainNoticeEvent.Content.Tease> tease) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                for (int j = 0; j < tease.size(); j++) {
                    if (topicList.get(i).getUid().equals(tease.get(j).getUserId())) {
                        topicList.get(i).setIs_tease(1);
                    }
                }
            }
        }
    }

    public void setOnCommitListen(ICommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Topic topic) {
        // Outside audit mode this calls isSameSex and discards the result.
        if (!Constants.AuditEnv.AUDIT()) {
            AppUser.getInstance().isSameSex(topic.getSex());
        }

        // In audit mode the age badge is hidden and the comment button is made invisible.
        if(Constants.AuditEnv.AUDIT()){
            helper.setGone(R.id.ll_age, false);
            helper.setVisible(R.id.tv_comment, false);
        }

        if(topic.getAuth().getReal_img_status()==1){
            helper.setGone(R.id.rightman, true);
        }else{
            helper.setGone(R.id.rightman, false);
        }

        // A noble value of 1 gets the VIP nickname color and badge; any other value resets both,
        // which matters because holders are reused between rows.
        if(topic.getNoble()==1){
            helper.setTextColor(R.id.tv_nickname,ContextCompat.getColor(mContext,R.color.vip_color));
            helper.setGone(R.id.vipimg,true);
        }else{
            helper.setTextColor(R.id.tv_nickname,ContextCompat.getColor(mContext,R.color.text_20));
            helper.setGone(R.id.vipimg,false);
        }
        ImageView iconIv = helper.getView(R.id.iv_header_photo);
        GlideUtil.loadCircleImage(iconIv,topic.getHead_image(),R.mipmap.ic_avatar_default);
        helper.setText(R.id.tv_nickname, topic.getNickname());
        helper.setText(R.id.tv_age, topic.getAge());

        // isMan picks the sex icon and the badge's fill color.
        if (AppUser.getInstance().isMan(topic.getSex())) {
            helper.setImageResource(R.id.iv_age, R.mipmap.common_ic_sex_man);
            ((ShapeLinearLayout)helper.getView(R.id.sll_age)).getShapeDrawableBuilder().setSolidColor(Color.parseColor("#A8E3FB")).intoBackground();
        } else {
            helper.setImageResource(R.id.iv_age, R.mipmap.common_ic_sex_woman);
            ((ShapeLinearLayout)helper.getView(R.id.sll_age)).getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EB99E8")).intoBackground();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        // publish_time is read as a numeric string; a non-numeric value makes Long.parseLong throw
        // while the row is bound.
        helper.setText(R.id.time_topic, TimeUtil.getFormatTime(Long.parseLong(topic.getPublish_time()),dateFormat));

        String content = topic.getContent();

        // An empty or null content hides the expandable text view, so image-only posts leave no
        // blank space.
        if (!TextUtils.isEmpty(content)) {
            ExpandableTextView expandableTextView = helper.getView(R.id.tv_content);
            expandableTextView.setContent(content);
            helper.setGone(R.id.tv_content, true);
        } else {
            helper.setGone(R.id.tv_content, false);
        }

        if (topic.getReply_count() != 0) {
            helper.setText(R.id.tv_comment, topic.getReply_count() + "");
        } else {
            helper.setText(R.id.tv_comment, "评论");
        }
        helper.getView(R.id.tv_comment).setOnClickListener(v -> {
            UserBehaviorHelper.recordClick("用户详情页","动态页","评论");
            // Checks run in order: outside audit mode, commenting on another user's post of the
            // same sex is refused, then a female user without face authentication ("1") is sent to
            // the auth dialog, and only then does the comment listener fire.
            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(topic.getSex()) && !AppUser.getInstance().isMe(topic.getUid())) {
                Toaster.show("不支持同性互相评论！");
                return;
            } else if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                // 女用户 没有上传真人认证，引导去认证
                CommonDialogUtils.showAuthDialog(mContext, "评论需要先进行真人认证", null);
                return;
            } else {
                sendCommit(v, topic);

            }
        });

        setLikeView(helper, topic);

        helper.getView(R.id.tv_like).setOnClickListener(v -> {
            UserBehaviorHelper.recordClick("用户详情页","动态页","点赞");
            // When checkTimeClick(1000) returns true, the tap is dropped as a repeated click.
            if (BaseActivity.checkTimeClick(1000)) {
                return;
            }

            // The same-sex rule applies to likes too, but a user may still like their own posts.
            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(topic.getSex()) && !AppUser.getInstance().isMe(topic.getUid())) {
                Toaster.show("不支持同性互相点赞！");
                return;
            }
            // The request is sent 350 ms after the tap, posted on the like view's handler.
            helper.getView(R.id.tv_like).postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLikeTopic(topic);
                }
            }, 350);
        });


        // A post with a video URL shows a one-item grid holding its first-frame image; tapping it
        // opens the video player on a one-entry list built from this post.
        if (StringUtils.isNotEmpty(topic.getVideo_url())) { //视频动态
            helper.setGone(R.id.rl_topic_photo, true);
            ArrayList<String> videoImages = new ArrayList<>();
            videoImages.add(topic.getFirst_video_img());
            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setFontDateList(videoImages, 1, 0);
            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserBehaviorHelper.recordClick("用户详情页","动态页","动态视频");
                    IndexVideoBean bean = new IndexVideoBean();
                    bean.setId(String.valueOf(topic.getId()));
                    bean.setUrl(topic.getVideo_url());
                    bean.setTitle(topic.getContent());
                    bean.setAnchorId(topic.getUid());
                    bean.setFirstPhoto(topic.getFirst_video_img());
                    bean.setIsRecommend("0");
                    bean.setStatus(String.valueOf(topic.getStatus()));
                    // The like count is passed as the video's click value, and the like state,
                    // follow state and tease flag carry over as well, so the player opens with the
                    // same state as this row.
                    bean.setClick(topic.getZan_count());
                    bean.setCtime(topic.getPublish_time());
                    bean.setHeadImage(topic.getHead_image());
                    bean.setNickname(topic.getNickname());
                    bean.setSex(topic.getSex());
                    bean.setAge(topic.getAge());
                    bean.setIs_cardAuth(StringUtils.intToStr(topic.getAuth().getReal_card_status()));
                    bean.setIs_faceAuth(StringUtils.intToStr(topic.getAuth().getReal_img_status()));
                    bean.setIsCheck(0);
                    bean.setIsClick(topic.getIs_zan());
                    bean.setIsConcern(topic.getIs_care_user());
                    bean.setIs_tease(topic.getIs_tease());
                    ArrayList<IndexVideoBean> videoList = new ArrayList<>();
                    videoList.add(bean);
                    Intent intent = new Intent(mContext, MainVideoActivity.class);
                    intent.putExtra("videoList", videoList);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });
        } else if ((mContext != null) && topic.getPhoto() != null && topic.getPhoto().size() > 0) {
            helper.setGone(R.id.rl_topic_photo, true);
            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setFontDateList(topic.getPhoto(), 0, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.startidioms_grid).getLayoutParams();
            // The grid height depends on the number of photos: 1 photo gives 162dp, 2–3 give
            // 100dp, 4–6 give 203dp and 7 or more give 306dp; for example, 5 photos give 203dp.
            if (topic.getPhoto().size() == 1) {
                params.height = ApplicationUtil.dip2px(162);
            } else if (topic.getPhoto().size() <= 3) {
                params.height = ApplicationUtil.dip2px(100);
            } else if (topic.getPhoto().size() <= 6) {
                params.height = ApplicationUtil.dip2px(203);
            } else {
                params.height = ApplicationUtil.dip2px(306);
            }
            helper.getView(R.id.startidioms_grid).setLayoutParams(params);
            ((ImageGridView) helper.getView(R.id.startidioms_grid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserBehaviorHelper.recordClick("用户详情页","动态页","动态图片");
                    // The tapped index and the full photo list are passed so the viewer opens at
                    // the chosen picture.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("str_list", topic.getPhoto());
                    ApplicationUtil.jumpToActivity(mContext, TopicImgDetailActivity.class, bundle);
                }
            });
        } else {
            helper.setGone(R.id.rl_topic_photo, false);
        }
        ((ImageGridView) helper.getView(R.id.startidioms_grid)).setOnTouchBlankPositionListener(new ImageGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                UserBehaviorHelper.recordClick("用户详情页","动态页","动态详情");
                if (BaseActivity.checkTimeClick(1000)) {
                    return;
                }
                if (Constants.AuditEnv.AUDIT()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", topic.getId());
                ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
            }
        });
        // A whole-row tap opens DynamicDetailsActivity with the topic id; it is ignored in audit
        // mode and for repeated taps within the debounce window.
        helper.getView(R.id.rl_all).setOnClickListener(v->{
            UserBehaviorHelper.recordClick("用户详情页", "动态页", "动态详情");
            if (BaseActivity.checkTimeClick(1000)) {
                return;
            }
            if (Constants.AuditEnv.AUDIT()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", topic.getId());
            ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
        });

    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, @NotNull Topic topic, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload is compared by
        // identity with the Type constants passed to notifyItemChanged in setIsLike and
        // setContent, and only that counter is redrawn.
        super.convertPayloads(helper, topic, payloads);
        if (payloads.isEmpty()) {
            convert(helper, topic);
        } else {
            for (Object payload : payloads) {
                if (payload == MainNoticeEvent.Type.LIKE) {
                    setLikeView(helper, topic);
                } else if (payload == MainNoticeEvent.Type.COMMENT) {
                    if (topic.getReply_count() != 0) {
                        helper.setText(R.id.tv_comment, topic.getReply_count() + "");
                    } else {
                        helper.setText(R.id.tv_comment, "评论");
                    }
                }
            }
        }
    }

    /**
     * Shows the private-letter icon at once, before the request, then handles the reply by code:
     * 400 shows a toast, resets the icon and, when data.result is -1, opens the quick recharge
     * dialog; 420 shows a toast and resets the icon; any other code with result 1 marks the author
     * as teased.
     */
    void requestTease(final Topic topic, final ImageView imageView) {
        imageView.setBackgroundResource(R.mipmap.ic_private_letter);
        AsyncHttpHelper.RequestParams param = new AsyncHttpHelper.RequestParams();
        param.put("user_id", topic.getUid());
        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", param, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject data) {
                try {
                    if (data.optInt("code") == 400) {
                        Toaster.show(data.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        imageView.setBackgroundResource(R.mipmap.love_it);

                        // In the 400 branch getJSONObject throws JSONException when "data" is
                        // absent; the catch below logs it and skips the recharge dialog.
                        JSONObject dataJson = data.getJSONObject("data");

                        if (dataJson.getInt("result") == -1) {
                            imageView.setBackgroundResource(R.mipmap.love_it);
                            // Only cancelling the dialog leads anywhere: it opens RechargeActivity
                            // with the same 26 and the author's uid, while the dismiss and submit
                            // callbacks do nothing.
                            CommonDialogUtils.showNewQuickRechargeDialog(mContext, true, true, StringUtils.isReturnInt(topic.getUid()), 26, new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                @Override
                                public void onDialogDismiss() {

                                }

                                @Override
                                public void onDialogSubmit(OrderBean result) {

                                }

                                @Override
                                public void onDialogCancel() {
                                    RechargeActivity.start(mContext, 26, StringUtils.isReturnInt(topic.getUid()));
                                }
                            });
                        }
                        // Returning here stops a 400 reply from reaching the success handling
                        // below.
                        return;
                    } else if (data.optInt("code") == 420) {
                        Toaster.show(data.optString("desc", mContext.getResources().getString(R.string.network_err)));
                        imageView.setBackgroundResource(R.mipmap.love_it);
                        return;
                    }
                    // Reached for any code other than 400 and 420; a missing data object or result
                    // field throws and is logged, leaving the topic unchanged.
                    JSONObject dataJson = data.getJSONObject("data");

                    if (dataJson.getInt("result") == 1) {
                        // The change is made locally first, then broadcast as a TEASE notice with
                        // the author's uid so that other screens that handle MainNoticeEvent can
                        // update their own copies.
                        topic.setIs_tease(1);
                        MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                        List<MainNoticeEvent.Content.Tease> list = new ArrayList<>();
                        list.add(new MainNoticeEvent.Content.Tease(topic.getUid()));
                        content.setTease(list);
                        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE, content));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
