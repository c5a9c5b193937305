/*
 * Binds each Topic into an item_my_topic row, showing the author header, time, text, counters and
 * either one video cover or a photo grid. Taps on the row, the text or blank grid space open
 * DynamicDetailsActivity with is_mine "1". Media taps open a video player or an image viewer, and
 * comment taps go to whatever ICommitListener was set. Likes and deletions go to the server: their
 * callbacks either change the bound Topic and ask for a rebind, or remove the row. Because of
 * that, convert must read every visible value back from the Topic on each bind.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.DynamicDetailsActivity;
import com.raltano.oqewrsg.MainVideoActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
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
import com.raltano.oqewrsg.widget.popup.CustomHorizontalAttachPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Rows come from the single layout given in the constructor, and the data list is changed only
 * through BaseQuickAdapter's remove and notifyItemChanged calls.
 */
public class MyTopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Stays null until setOnCommitListen is called; while null, comment taps do nothing.
     */
    ICommitListener<Topic> commitListener;

    public MyTopicListAdapter(List<Topic> data) {
        super(R.layout.item_my_topic, data);
    }

    // 给评论按钮添加监听
    public void setOnCommitListen(ICommitListener iCommitListener) {
        // Takes the raw ICommitListener type and replaces any listener set earlier.
        this.commitListener = iCommitListener;
    }

    /**
     * Runs on every bind, including rebinds after notifyItemChanged. Every listener closes over
     * this topic and holder, and positions are read from the holder when a click happens rather
     * than here, so they match the row's current index.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, final Topic topic) {
        ImageView headImage = holder.getView(R.id.iv_header_photo);
        TextView tvNickName = holder.getView(R.id.tv_nickname);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ExpandableTextView contentText = holder.getView(R.id.tv_content);
        TextView commentText = holder.getView(R.id.tv_comment);
        DrawableTextView likeText = holder.getView(R.id.tv_like);
        RelativeLayout rlTopicPhoto = holder.getView(R.id.rl_topic_photo);

        LinearLayout llAge = holder.getView(R.id.ll_age);
        ShapeLinearLayout sll_age = holder.getView(R.id.sll_age);
        ImageView ivAge = holder.getView(R.id.iv_age);
        TextView tvAge = holder.getView(R.id.tv_age);

        ImageView ivRightMan = holder.getView(R.id.rightman);
        ImageView ivRightName = holder.getView(R.id.rightname);
        ImageView ivSvip = holder.getView(R.id.svipimg);
        ImageView ivVip = holder.getView(R.id.vipimg);
        ImageView ivMore = holder.getView(R.id.iv_more);


        TextView timeTopic = holder.getView(R.id.time_topic);
        ImageGridView photoGrid = holder.getView(R.id.startidioms_grid);

        RelativeLayout rlAll = holder.getView(R.id.rl_all);

        // When AUDIT() is true, the comment button is hidden, and the row, text and blank-grid
        // taps return early.
        if (Constants.AuditEnv.AUDIT()) {
            commentText.setVisibility(View.INVISIBLE);
        }
        // The badge follows the same real_img_status that is later passed on as is_faceAuth.
        if (topic.getAuth().getReal_img_status() == 1) {
            ivRightMan.setVisibility(View.VISIBLE);
        } else {
            ivRightMan.setVisibility(View.GONE);
        }
        // Noble value 1 adds the vip icon and the vip name colour; any other value hides the icon
        // and uses the plain text colour.
        if (topic.getNoble() == 1) {
            ivVip.setVisibility(View.VISIBLE);
            tvNickName.setTextColor(ContextCompat.getColor(mContext, R.color.vip_color));
        } else {
            ivVip.setVisibility(View.GONE);
            tvNickName.setTextColor(ContextCompat.getColor(mContext, R.color.text_20));
        }

        GlideUtil.loadCircleImage(headImage, topic.getHead_image(), R.mipmap.ic_avatar_default);
        tvNickName.setText(topic.getNickname());
        tvAge.setText(topic.getAge());

        // The sex value picks both the age pill's icon and its background colour.
        if (AppUser.getInstance().isWoman(topic.getSex())) {
            ivAge.setImageResource(R.mipmap.common_ic_sex_woman);
            sll_age.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#EB99E8"))
                    .intoBackground();
        } else {
            ivAge.setImageResource(R.mipmap.common_ic_sex_man);
            sll_age.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#A8E3FB"))
                    .intoBackground();

        }
        // publish_time must be a numeric string, since it is parsed as a long; it is shown with a
        // year-month-day hour:minute pattern in the default locale.
        timeTopic.setText(TimeUtil.getFormatTime(Long.parseLong(topic.getPublish_time()),
                new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())));
        String content = topic.getContent();
        // Null or empty content hides the text view completely, so the row leaves no blank gap.
        if (!TextUtils.isEmpty(content)) {
            contentText.setContent(content);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // Zero replies shows the label instead of a count; for example, 3 replies shows "3".
        if (topic.getReply_count() == 0) {
            commentText.setText("评论");
        } else {
            commentText.setText("" + topic.getReply_count());
        }
        // zan_count is held as a string, so the zero test compares it with "0"; otherwise the
        // count itself is shown.
        if (topic.getZan_count().equals("0")) {
            likeText.setText("点赞");
        } else {
            likeText.setText("" + topic.getZan_count());
        }

        // The row and the text open the same details screen with the same bundle; the text needs
        // its own handler because a clickable child takes its own taps.
        rlAll.setOnClickListener(v -> {
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }
            if (Constants.AuditEnv.AUDIT()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", topic.getId());
            bundle.putString("is_mine", "1");
            ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);

        });

        // 跳转到动态详情界面
        contentText.setOnClickListener(v -> {
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }
            if (Constants.AuditEnv.AUDIT()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", topic.getId());
            bundle.putString("is_mine", "1");
            ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
        });

        // 打开评论
        commentText.setOnClickListener(v -> sendCommit(v, topic, "1"));

        // is_zan 0 means not liked yet and picks the outline icon; any other value picks the liked
        // icon.
        if (topic.getIs_zan() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_link_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeText.setDrawableStart(R.mipmap.ic_dynamic_unlike);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_link);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeText.setDrawableStart(R.mipmap.ic_dynamic_like);
        }

        // 喜欢这条动态
        likeText.setOnClickListener(v -> {
            // Uses the same checkTimeClick(1000L) gate as the other taps, but the like request is
            // still sent in audit mode.
            if (BaseActivity.checkTimeClick(1000L)) {
                return;
            }
            // 审核环境不判断，正常环境判断
            if (!Constants.AuditEnv.AUDIT()) {
                // 判断性别
                if (AppUser.getInstance().isSameSex(topic.getSex())) {
                    // Outside audit mode, a like between users of the same sex is refused with a
                    // toast, unless the topic belongs to the current user.
                    if (!AppUser.getInstance().isMe(topic.getUid())) {
                        Toaster.show("不支持同性互相点赞！");
                        return;
                    }
                }
            }

            // The position is taken at tap time so that the later notifyItemChanged refreshes the
            // row where it is now.
            requestLikeTopic(topic, holder.getLayoutPosition());
        });

        //图片处理
        if (StringUtils.isNotEmpty(topic.getVideo_url())) {
            rlTopicPhoto.setVisibility(View.VISIBLE);
            ArrayList<String> photo_str = new ArrayList<>();
            photo_str.add(topic.getFirst_video_img());
            photoGrid.setFontDateList(photo_str, 1, 0);
            photoGrid.setOnItemClickListener((parent, itemView, position, id) -> {
                // Builds a single IndexVideoBean from the topic. Here zan_count becomes the click
                // count, is_zan becomes isClick, and both auth statuses are turned into strings.
                IndexVideoBean bean = new IndexVideoBean();
                bean.setId(String.valueOf(topic.getId()));
                bean.setUrl(topic.getVideo_url());
                bean.setTitle(topic.getContent());
                bean.setAnchorId(topic.getUid());
                bean.setFirstPhoto(topic.getFirst_video_img());
                bean.setIsRecommend("0");
                bean.setStatus(String.valueOf(topic.getStatus()));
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
                ArrayList<IndexVideoBean> list = new ArrayList<>();
                list.add(bean);

                // The player gets a one-item list and starts at index 0.
                Intent intent = new Intent(mContext, MainVideoActivity.class);
                intent.putExtra("videoList", list);
                intent.putExtra("position", 0);
                intent.putExtra("is_mine", "1");
                mContext.startActivity(intent);
            });

        } else if (mContext != null && (topic.getPhoto() != null && topic.getPhoto().size() > 0)) {
            rlTopicPhoto.setVisibility(View.VISIBLE);
            photoGrid.setFontDateList(topic.getPhoto(), 0, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoGrid.getLayoutParams();
            // The grid height grows with the photo count: 1 photo gives 162dp, 2–3 give 100dp, 4–6
            // give 203dp and more give 306dp. For example, 5 photos get 203dp.
            if (topic.getPhoto().size() == 1) {
                lp.height = ApplicationUtil.dip2px(162);
            } else if (topic.getPhoto().size() <= 3) {
                lp.height = ApplicationUtil.dip2px(100);
            } else if (topic.getPhoto().size() <= 6) {
                lp.height = ApplicationUtil.dip2px(203);
            } else {
                lp.height = ApplicationUtil.dip2px(306);
            }
            photoGrid.setLayoutParams(lp);
            // The viewer gets the tapped index and the full photo list, so it can open on that
            // picture.
            photoGrid.setOnItemClickListener((parent, itemView, position, id) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);

                bundle.putStringArrayList("str_list", topic.getPhoto());
                ApplicationUtil.jumpToActivity(mContext, TopicImgDetailActivity.class, bundle);
            });
        } else {
            // With neither a video nor photos, the whole media area is removed.
            rlTopicPhoto.setVisibility(View.GONE);
        }
        // 设置touch空白位置事件
        photoGrid.setOnTouchBlankPositionListener(new ImageGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                // Blank-space taps open the details screen like the row does, but they skip the
                // checkTimeClick gate.
                if (Constants.AuditEnv.AUDIT()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", topic.getId());
                bundle.putString("is_mine", "1");
                ApplicationUtil.jumpToActivity(mContext, DynamicDetailsActivity.class, bundle);
            }
        });

        ivMore.setOnClickListener(v -> {
            // The popup is anchored to view_more, opens to the left 90dp further over, and is
            // destroyed on dismiss. Its callback opens a confirm dialog whose cancel does nothing.
            new XPopup.Builder(mContext)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Left)
                    .hasShadowBg(Boolean.FALSE)
                    .offsetX(-ApplicationUtil.dip2px(90))
                    .atView(holder.itemView.findViewById(R.id.view_more))
                    .asCustom(new CustomHorizontalAttachPopup(mContext, () -> {
                        CommonDialogUtils.commonDialog(mContext, "温馨提示", "确认删除该条动态吗？", "确定", "取消", true, true, new DialogSubmitListenerValue() {
                            @Override
                            public void onDialogCancel() {

                            }

                            @Override
                            public void onDialogSubmit(Object value) {
                                // The position is read when the user confirms, not when the popup
                                // was opened.
                                requestDelete(topic, holder.getLayoutPosition());
                            }
                        });
                    }))
                    .show();
        });
    }

    // 发送评论
    private void sendCommit(View v, Topic topic, String type) {
        // With no listener set, the tap is ignored; otherwise the topic and the type, "1" here, go
        // to the listener unchanged.
        if (commitListener != null) {
            commitListener.showCommitDialog(topic, type);
        }
    }

    /**
     * 请求删除
     *
     * @param topic
     * @param layoutPosition
     */
    private void requestDelete(Topic topic, int layoutPosition) {
        // Sends type "1" with the topic id as ids in a GET request.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", "1");
        params.put("ids", topic.getId());
        AppAsyncHttpHelper.httpsGet("/app/topic/delete.php", params, (isSuccess, jsonResponse) -> {
            // A transport failure shows the network error string and changes nothing.
            if (!isSuccess) {
                Toaster.show(mContext.getResources().getString(R.string.network_err));
                return;
            }

            // A valid reply needs code 200 and a data object; otherwise the server's desc is
            // shown, falling back to the network error string.
            final JSONObject jsonData = jsonResponse.optJSONObject("data");
            if (jsonResponse.optInt("code") != 200 || jsonData == null) {
                Toaster.show(jsonResponse.optString("desc", mContext.getResources().getString(R.string.network_err)));
                return;
            }

            int result = jsonData.optInt("result");
            // Only result 1 removes the row, but the desc toast is shown whatever the result.
            if (result == 1) {
                // 删除成功; the row is found again, since an earlier delete may have moved it
                remove(getData().indexOf(topic));
            }

            Toaster.show(jsonResponse.optString("desc", mContext.getResources().getString(R.string.network_err)));
        });
    }

    /**
     * 喜欢这条动态
     */
    private void requestLikeTopic(Topic topic, int position) {

        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        // type flips the current state: is_zan 0 sends 1 and is_zan 1 sends 0.
        requestParams.put("type", "" + Math.abs(topic.getIs_zan() - 1));
        requestParams.put("sub_type", "1");
        requestParams.put("id", topic.getId());
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_dian_zan.php", requestParams, (isSuccess, jsonResponse) -> {
            if (!isSuccess) {
                Toaster.show(mContext.getResources().getString(R.string.network_err));
                return;
            }
            // A non-200 code shows desc and leaves the topic unchanged.
            int code = jsonResponse.optInt("code");
            if (code != 200) {
                Toaster.show(jsonResponse.optString("desc", mContext.getResources().getString(R.string.network_err)));
            } else {
                // A missing data object or a non-numeric zan_count throws before the topic is
                // changed; the exception is only printed, and the row stays as it was.
                try {
                    //data数据
                    JSONObject dataObject = jsonResponse.optJSONObject("data");
                    int result = dataObject.optInt("result");

                    if (result == 1) {
                        // Uses the same flip as the request. For example, is_zan 0 with count "4"
                        // becomes count "5" and is_zan 1. notifyItemChanged then rebinds, and
                        // convert redraws the text and the icon.
                        int is_zan = Math.abs(topic.getIs_zan() - 1);
                        if (is_zan == 1) {
                            topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) + 1));
                        } else {
                            topic.setZan_count(String.valueOf(Integer.parseInt(topic.getZan_count()) - 1));
                        }
                        topic.setIs_zan(is_zan);
                        notifyItemChanged(position);
                    } else {
                        // Any result other than 1 shows the data object's msg, or the network
                        // error string if msg is missing.
                        Toaster.show(dataObject.optString("msg", mContext.getResources().getString(R.string.network_err)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
