/*
 * Binds a list of Topic posts into the item_topic row layout. Each row shows the author, an age
 * badge, the publish time, the text, like and comment counts, and either a single video cover or a
 * photo grid. Every bind reassigns all click listeners, so a recycled row always acts on its
 * current Topic. A manage mode, switched by setManaging, shows a per-row selection marker whose
 * state is kept in the Topic's check flag. Like taps post to the topic like endpoint, and the
 * response handler updates the Topic and rebinds all rows; comment taps are handed to the listener
 * given to setOnCommitListen.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.DynamicDetailsActivity;
import com.raltano.oqewrsg.MainVideoActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;
import com.raltano.oqewrsg.fragment.CommonDialogUtils;
import com.raltano.oqewrsg.interfaces.ICommitListener;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.raltano.oqewrsg.widget.ImageGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MyTopicListV1Adapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Read on every bind; when true, each row shows its selection marker, and tapping the row
     * toggles selection instead of opening the detail screen.
     */
    private boolean isManaging;
    /**
     * Stays null until setOnCommitListen is called; while it is null, comment taps do nothing.
     */
    ICommitListener<Topic> commitListener;

    public MyTopicListV1Adapter(List<Topic> data) {
        super(R.layout.item_topic, data);
    }

    /**
     * Rebinds every row because marker visibility is decided in convert, so changing the flag
     * alone would not update rows already on screen.
     */
    public void setManaging(boolean managing) {
        isManaging = managing;
        notifyDataSetChanged();
    }

    public void setOnCommitListen(ICommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Topic item) {
        // 首项设置顶部间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.rl_all).getLayoutParams();
        // Holders are recycled, so every other position explicitly gets a 0dp margin; otherwise a
        // holder that once showed the first row would keep its 15dp gap further down the list.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ApplicationUtil.dip2px(15f);
        } else {
            layoutParams.topMargin = ApplicationUtil.dip2px(0f);
        }
        helper.getView(R.id.rl_all).setLayoutParams(layoutParams);

        View rl_all = helper.getView(R.id.rl_all);
        ImageView iv_header_photo = helper.getView(R.id.iv_header_photo);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ExpandableTextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        DrawableTextView tv_like = helper.getView(R.id.tv_like);
        RelativeLayout rl_topic_photo = helper.getView(R.id.rl_topic_photo);
        TextView tvAge = helper.getView(R.id.tv_age);
        ImageView ivAge = helper.getView(R.id.iv_age);
        ShapeLinearLayout sllAge = helper.getView(R.id.sll_age);
        ImageView rightman = helper.getView(R.id.rightman);
        ImageView vipimg = helper.getView(R.id.vipimg);
        View viewSelected = helper.getView(R.id.view_selected);
        // When AUDIT() returns true, the comment button is hidden for this row.
        if (Constants.AuditEnv.AUDIT()) {
            tv_comment.setVisibility(View.GONE);
        }
        helper.getView(R.id.iv_video_left).setVisibility(View.GONE);
        if (item.getAuth().getReal_img_status() == 1) {
            rightman.setVisibility(View.VISIBLE);
        } else {
            rightman.setVisibility(View.GONE);
        }
        if (item.getNoble() == 1) {
            vipimg.setVisibility(View.VISIBLE);
        } else {
            vipimg.setVisibility(View.GONE);
        }
        tvAge.setText(item.getAge());
        // The badge icon and fill colour follow the author's sex as judged by isMan; every other
        // value takes the woman icon and colour.
        if (AppUser.getInstance().isMan(item.getSex())) {
            ivAge.setImageResource(R.mipmap.common_ic_sex_man);
            sllAge.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#A8E3FB")).intoBackground();
        } else {
            ivAge.setImageResource(R.mipmap.common_ic_sex_woman);
            sllAge.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EB99E8")).intoBackground();
        }
        // The marker reflects item.isCheck, so selections made earlier survive scrolling and
        // rebinding.
        if (isManaging) {
            viewSelected.setVisibility(View.VISIBLE);
            viewSelected.setSelected(item.isCheck());
        } else {
            viewSelected.setVisibility(View.GONE);
        }
        GlideUtil.loadCircleImage(iv_header_photo, item.getHead_image(), R.mipmap.ic_avatar_default);
        ImageGridView startidioms_grid = helper.getView(R.id.startidioms_grid);
        TextView time_topic = helper.getView(R.id.time_topic);
        // Tapping the avatar opens the author's profile only when the author is not the same sex
        // as the current user; same-sex taps do nothing.
        iv_header_photo.setOnClickListener(v -> {
            if (AppUser.getInstance().isSameSex(item.getSex()))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", item.getUid());
            bundle.putString("HEAD_AMG", item.getHead_image());
            ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class, bundle);
        });
        tv_nickname.setText(item.getNickname());
        String time = item.getPublish_time();
        // publish_time must be a numeric string, because Long.parseLong throws otherwise; a new
        // formatter with the device locale is built on every bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        time_topic.setText(TimeUtil.getFormatTime(Long.parseLong(time), simpleDateFormat));
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            tv_content.setContent(content);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        tv_comment.setOnClickListener(v -> {
            // Outside the AUDIT() environment, a woman user whose face-auth value is not "1" gets
            // the auth dialog instead of the comment flow.
            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman()) {
                if (!"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                    CommonDialogUtils.showAuthDialog(mContext, "评论需要先进行真人认证", null);
                    return;
                }
            }
            sendCommit(v, item, "1");
        });
        // zan_count is compared as text and must be non-null; "0" shows the 点赞 label, and any
        // other value is shown as the count.
        if (item.getZan_count().equals("0")) {
            tv_like.setText("点赞");
        } else {
            tv_like.setText(item.getZan_count() + "");
        }
        if (item.getReply_count() == 0) {
            tv_comment.setText("评论");
        } else {
            tv_comment.setText(item.getReply_count() + "");
        }
        // The like icon follows is_zan: 0 shows the unliked icon, and any other value shows the
        // liked one.
        if (item.getIs_zan() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_link_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setDrawableStart(R.mipmap.ic_dynamic_unlike);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_link);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setDrawableStart(R.mipmap.ic_dynamic_like);
        }
        // Taps within 1000 ms of the last accepted click are dropped by checkTimeClick. Outside
        // AUDIT(), liking a same-sex author's post is refused unless it is the user's own post.
        tv_like.setOnClickListener(v -> {
            if (BaseActivity.checkTimeClick(1000L))
                return;
            if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(item.getSex()) && !AppUser.getInstance().isMe(item.getUid())) {
                Toaster.show("不支持同性互相点赞！");
                return;
            }
            requestLikeTopic(item);
        });
        // A non-empty video URL takes precedence, so the photo list is ignored and the grid shows
        // only the video's first frame.
        if (StringUtils.isNotEmpty(item.getVideo_url())) {
            rl_topic_photo.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            list.add(item.getFirst_video_img());
            startidioms_grid.setFontDateList(list, 1, 0);
            // Tapping the cover copies the Topic's fields into an IndexVideoBean, turning the int
            // auth statuses into strings, and opens the video player.
            startidioms_grid.setOnItemClickListener((adapterView, view, i, l) -> {
                IndexVideoBean videoBean = new IndexVideoBean();
                videoBean.setId(String.valueOf(item.getId()));
                videoBean.setUrl(item.getVideo_url());
                videoBean.setTitle(item.getContent());
                videoBean.setAnchorId(item.getUid());
                videoBean.setFirstPhoto(item.getFirst_video_img());
                videoBean.setIsRecommend("0");
                videoBean.setStatus(String.valueOf(item.getStatus()));
                videoBean.setClick(item.getZan_count());
                videoBean.setCtime(item.getPublish_time());
                videoBean.setHeadImage(item.getHead_image());
                videoBean.setNickname(item.getNickname());
                videoBean.setSex(item.getSex());
                videoBean.setAge(item.getAge());
                videoBean.setIs_cardAuth(StringUtils.intToStr(item.getAuth().getReal_card_status()));
                videoBean.setIs_faceAuth(StringUtils.intToStr(item.getAuth().getReal_img_status()));
                videoBean.setIsCheck(0);
                videoBean.setIsClick(item.getIs_zan());
                videoBean.setIsConcern(item.getIs_care_user());
                videoBean.setIs_tease(item.getIs_tease());

                ArrayList<IndexVideoBean> sendList = new ArrayList<>();
                sendList.add(videoBean);
                Intent intent = new Intent(mContext, MainVideoActivity.class);
                // The player receives a one-entry list, so position 0 selects this video; is_mine
                // is passed as "1".
                intent.putExtra("videoList", sendList);
                intent.putExtra("position", 0);
                intent.putExtra("is_mine", "1");
                mContext.startActivity(intent);
            });
        } else {
            // A null or empty photo list hides the whole photo area.
            if (item.getPhoto() == null || item.getPhoto().size() <= 0) {
                rl_topic_photo.setVisibility(View.GONE);
            } else {
                rl_topic_photo.setVisibility(View.VISIBLE);
                startidioms_grid.setFontDateList(item.getPhoto(), 0, 0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) startidioms_grid.getLayoutParams();
                // The grid height follows the photo count: 1 gives 162dp, 2–3 give 100dp, 4–6 give
                // 203dp, and 7 or more give 306dp. For example, 5 photos set 203dp.
                if (item.getPhoto().size() == 1) {
                    lp.height = ApplicationUtil.dip2px(162f);
                } else if (item.getPhoto().size() <= 3) {
                    lp.height = ApplicationUtil.dip2px(100f);
                } else if (item.getPhoto().size() <= 6) {
                    lp.height = ApplicationUtil.dip2px(203f);
                } else {
                    lp.height = ApplicationUtil.dip2px(306f);
                }
                startidioms_grid.setLayoutParams(lp);
                // Passes the tapped index and the full photo list, so the viewer can open on the
                // chosen image.
                startidioms_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putStringArrayList("str_list", item.getPhoto());
                        ApplicationUtil.jumpToActivity(mContext, TopicImgDetailActivity.class, bundle);
                    }
                });
            }
        }
        // Touches on empty grid space act like a tap on the row itself, so the grid does not
        // swallow row taps.
        startidioms_grid.setOnTouchBlankPositionListener(new ImageGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                if (BaseActivity.checkTimeClick(1000L))
                    return;
                // In manage mode, the marker's visibility marks selection as active; the toggled
                // state is written back to the Topic so the next bind restores it.
                if (viewSelected.getVisibility() == View.VISIBLE) {
                    viewSelected.setSelected(!viewSelected.isSelected());
                    item.setCheck(viewSelected.isSelected());
                } else {
                    // Under AUDIT(), a tap outside manage mode does nothing.
                    if (!Constants.AuditEnv.AUDIT()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topic_id", item.getId());
                        bundle.putString("is_mine", "1");
                        // 动态详情
                        ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
                    }
                }
            }
        });


        // Same debounce, toggle and navigation rules as the blank-grid touch above.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.checkTimeClick(1000L))
                    return;
                if (viewSelected.getVisibility() == View.VISIBLE) {
                    viewSelected.setSelected(!viewSelected.isSelected());
                    item.setCheck(viewSelected.isSelected());
                } else {
                    if (!Constants.AuditEnv.AUDIT()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topic_id", item.getId());
                        bundle.putString("is_mine", "1");
                        // 动态详情
                        ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
                    }
                }

            }
        });
    }

    /**
     * Forwards the topic and the "1" flag to the commit listener; it does nothing when no listener
     * is set.
     */
    private void sendCommit(View view, Topic bean, String bossUser) {
        if (commitListener != null) {
            commitListener.showCommitDialog(bean, bossUser);
        }
    }

    /**
     * Handles the like response. A failed request or a code other than 200 shows a toast and
     * leaves the Topic unchanged. Only result 1 inside the data object changes the count and flag.
     */
    private void relayLikeTopic(boolean success, JSONObject response, Topic item) {
        if (!success) {
            Toaster.show(mContext.getResources().getString(R.string.network_err));
            return;
        }
        if (response.optInt("code") != 200) {
            Toaster.show(response.optString("desc", mContext.getResources().getString(R.string.network_err)));
            return;
        }
        // If the response has no data object, body is null; the resulting exception is caught and
        // printed, and no change is made.
        try {
            JSONObject body = response.optJSONObject("data");
            if (body.optInt("result") == 1) {
                // The toggle is |is_zan − 1|. If is_zan is 0, this gives 1, so the count goes up
                // by one and is_zan becomes 1. If is_zan is 1, it gives 0, so the count goes down
                // by one and is_zan becomes 0.
                int type = 1;
                int baseType = item.getIs_zan();
                if (Math.abs(baseType - type) == 1) {
                    item.setZan_count(String.valueOf(Integer.parseInt(item.getZan_count()) + 1));
                } else {
                    item.setZan_count(String.valueOf(Integer.parseInt(item.getZan_count()) - 1));
                }
                // The new is_zan is computed from the value held before the update, matching the
                // type sent by requestLikeTopic as long as the Topic was not changed while the
                // request was in flight.
                item.setIs_zan(Math.abs(baseType - type));
                // Rebinds all rows so the new count and icon appear, because the handler has no
                // holder position.
                notifyDataSetChanged();
            } else {
                Toaster.show(body.optString("msg", mContext.getResources().getString(R.string.network_err)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the like or unlike request; the Topic is changed only later, in relayLikeTopic.
     */
    private void requestLikeTopic(Topic item) {
        int type = 1;
        int baseType = item.getIs_zan();
        String id = item.getId();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // type is 1 to like when is_zan is 0, and 0 to unlike when is_zan is 1; sub_type is always
        // "1".
        params.put("type", "" + Math.abs(baseType - type));
        params.put("sub_type", "1");
        params.put("id", id);
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_dian_zan.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject response) {
                relayLikeTopic(success, response, item);
            }
        });
    }

}
