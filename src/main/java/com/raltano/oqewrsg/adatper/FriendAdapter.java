/*
 * Binds FollowUser rows in the item_friend layout through BaseQuickAdapter. A friendType fixed at
 * construction picks one of four presentations: "myfans", "closeness", "myidols" or "mutual_user".
 * Every mode shares the avatar, name, VIP colour, sex badge, address and signature. Each mode then
 * shows or hides the online dot, the intimacy views and the follow button, and styles that button
 * from isConcern. convertPayloads lets the caller refresh only the online dot by notifying with
 * the "OnlineState" payload instead of rebinding the whole row.
 */
package com.raltano.oqewrsg.adatper;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.ChatActivityV1;
import com.raltano.oqewrsg.bean.FollowUser;
import com.raltano.oqewrsg.util.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendAdapter extends BaseQuickAdapter<FollowUser, BaseViewHolder> {
    /**
     * Compared against literal strings in convert. Any other value leaves the follow button and
     * intimacy views as the layout or a recycled row left them, and null throws
     * NullPointerException at the switch.
     */
    private final String friendType;

    public FriendAdapter(String friendType) {
        super(R.layout.item_friend);
        this.friendType = friendType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull FollowUser item) {
        // Registering these ids sends taps and long presses on the row root and the follow button
        // to the adapter's item-child listeners, which are set elsewhere.
        holder.addOnLongClickListener(R.id.scl_root);
        holder.addOnClickListener(R.id.scl_root);
        holder.addOnClickListener(R.id.stv_follow_action);
        GlideUtil.loadCircleImage(holder.getView(R.id.img_follow_photo), item.getHeadImage(), R.mipmap.ic_avatar_default);
        holder.setText(R.id.tv_follow_nick, item.getNickname());
        holder.setText(R.id.tv_age, item.getAge());
        // Only the exact string "1" counts as VIP. A null vip value throws here.
        if (item.getVip().equals("1")) {
            ((TextView) holder.itemView.findViewById(R.id.tv_follow_nick)).setTextColor(ContextCompat.getColor(mContext, R.color.vip_color));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_follow_nick)).setTextColor(ContextCompat.getColor(mContext, R.color.text_20));
        }
        // The row user's sex sets both the age badge fill colour and the sex icon.
        if (AppUser.getInstance().isWoman(item.getSex())) {
            ((ShapeLinearLayout) holder.getView(R.id.sll_age)).getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#EB99E8"))
                    .intoBackground();
            holder.setImageResource(R.id.iv_sex, R.mipmap.common_ic_sex_woman);
        } else {
            ((ShapeLinearLayout) holder.getView(R.id.sll_age)).getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#A8E3FB"))
                    .intoBackground();
            holder.setImageResource(R.id.iv_sex, R.mipmap.common_ic_sex_man);
        }
        // 男用户不显示地址栏
        if (AppUser.getInstance().isMan()) {
            // This depends on the logged-in user, not on the row, so every row makes the same
            // choice.
            holder.setGone(R.id.ll_address, false);
        }
        // An empty value falls back to the placeholder text. The signature uses StringUtils'
        // default for empty values.
        holder.setText(R.id.tv_address_province, StringUtils.isEmptyReturn(item.getProvince(), "保密"));
        holder.setText(R.id.tv_address_city, StringUtils.isEmptyReturn(item.getCity(), "保密"));
        holder.setText(R.id.tv_signature, StringUtils.isEmptyReturn(item.getSignature()));
        // 根据不同类型设置不同的效果
        switch (friendType) {
            // Followers who are already followed back get a grey, disabled "mutual" button. The
            // rest get an enabled gradient follow-back button.
            case "myfans":
                holder.setGone(R.id.view_online_status, false);
                holder.setGone(R.id.iv_intimacy, false);
                holder.setGone(R.id.tv_intimacy, false);
                holder.setVisible(R.id.stv_follow_action, true);
                // 判断是否是互相关注
                if (item.getIsConcern() == 1) {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("相互关注");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.gray_ff_59));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5"))
                            .intoBackground();
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setEnabled(false);
                } else {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("回关");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(mContext, R.color.color_gradient), ContextCompat.getColor(mContext, R.color.color_main))
                            .intoBackground();
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setEnabled(true);
                }
                break;
            // The score is shown with a ℃ suffix (for example "35" becomes "35℃") and is also
            // parsed to choose the intimacy image. Integer.parseInt throws if the score is not a
            // whole number.
            case "closeness":
                UserMessageAdapter.setOnlineStatus(holder.getView(R.id.view_online_status), item.getOnline());
                holder.setGone(R.id.stv_follow_action, false);
                holder.setVisible(R.id.iv_intimacy, true);
                holder.setVisible(R.id.tv_intimacy, true);
                holder.setText(R.id.tv_intimacy, String.format("%s℃", item.getScore()));
                ChatActivityV1.setClosenessShowStatusImg(Integer.parseInt(item.getScore()), holder.getView(R.id.iv_intimacy));
                break;
            // isConcern == 1 gives a grey "followed" button; otherwise a gradient follow button.
            // The enabled state is not set here.
            case "myidols":
                holder.setGone(R.id.view_online_status, false);
                holder.setGone(R.id.iv_intimacy, false);
                holder.setGone(R.id.tv_intimacy, false);
                holder.setVisible(R.id.stv_follow_action, true);
                if (item.getIsConcern() == 1) {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("已关注");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.gray_ff_59));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5"))
                            .intoBackground();
                } else {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("关注");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(mContext, R.color.color_gradient), ContextCompat.getColor(mContext, R.color.color_main))
                            .intoBackground();
                }
                break;
            // Styled like "myidols" except that the followed state is labelled as mutual. The
            // enabled state is again left untouched.
            case "mutual_user":
                holder.setGone(R.id.view_online_status, false);
                holder.setGone(R.id.iv_intimacy, false);
                holder.setGone(R.id.tv_intimacy, false);
                holder.setVisible(R.id.stv_follow_action, true);
                if (item.getIsConcern() == 1) {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("相互关注");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.gray_ff_59));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5"))
                            .intoBackground();
                } else {
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setText("关注");
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ((ShapeTextView) holder.getView(R.id.stv_follow_action)).getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(mContext, R.color.color_gradient), ContextCompat.getColor(mContext, R.color.color_main))
                            .intoBackground();
                }
                break;
        }
    }

    /**
     * An empty payload list means a full rebind through convert. Otherwise each payload is
     * checked, and any value other than "OnlineState" is ignored.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, FollowUser item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            for (Object payload : payloads) {
                // The match uses equals on the string, so callers must notify with exactly
                // "OnlineState" for the dot to refresh.
                if ("OnlineState".equals(payload)) {
                    UserMessageAdapter.setOnlineStatus(holder.getView(R.id.view_online_status), item.getOnline());
                }
            }
        }
    }
}
