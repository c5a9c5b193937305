/*
 * The rows of another user's profile page, by UserInfoBean type: 10 videos, 9 album, 6 about,
 * 0 base info (with the WeChat/QQ contacts, revealed once bought), 2 evaluations, 4 gifts. A row
 * whose content has not arrived yet shows its title and an empty note. A video opens the player, a
 * photo the picture viewer.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.MainVideoActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
import com.raltano.oqewrsg.bean.UserInfoBean;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.GlideUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile rows, where each UserInfoBean's type chooses how its content JSON fills one shared row
 * layout made of a title, a text and a picture strip.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.RowHolder> {
    protected final Context context;
    protected final int userId;
    /**
     * Protected so a subclass can insert at a position; every change goes through a method that
     * notifies the RecyclerView.
     */
    protected final List<UserInfoBean> rows = new ArrayList<>();
    /**
     * The holder now showing base info, so the page can reveal contacts through showWeixin or
     * showQq; it is cleared when that holder is rebound.
     */
    private RowHolder baseInfoHolder;

    public UserInfoAdapter(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<UserInfoBean> list) {
        rows.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The position must already exist; otherwise rows.set throws IndexOutOfBoundsException.
     */
    public void update(UserInfoBean row, int position) {
        rows.set(position, row);
        notifyItemChanged(position);
    }

    /** The holder of the base-info row, once it has been bound. */
    public RowHolder getBaseInfoHolder() {
        return baseInfoHolder;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        UserInfoBean row = rows.get(position);
        // Recycled holders keep the pictures and click listener of their previous row, so both are
        // cleared before binding.
        holder.media.removeAllViews();
        holder.text.setOnClickListener(null);
        // A holder that showed base info and is now rebound is forgotten; bindBaseInfo records it
        // again if the new row is base info.
        if (baseInfoHolder == holder) {
            baseInfoHolder = null;
        }
        try {
            bind(holder, row.getType(), row.getContent(), row.getUserInfo());
        } catch (JSONException e) {
            holder.text.setText("");
        }
    }

    private void bind(RowHolder holder, int type, String content, String userInfo) throws JSONException {
        // Types 0 and 6 read content as an object later, so they get an empty array; other types
        // read it as an array, and null content or the literal "null" gives an empty one.
        JSONArray list = content == null || type == 0 || type == 6 ? new JSONArray() : new JSONArray(content.equals("null") ? "[]" : content);
        StringBuilder text = new StringBuilder();
        switch (type) {
            case 10:
            case 9:
                // The title is a label plus the count; for example, three videos give "视频 3".
                holder.title.setText((type == 10 ? "视频 " : "相册 ") + list.length());
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    // Video rows use each item's first_photo as the thumbnail, and album rows use
                    // its img.
                    urls.add(list.getJSONObject(i).optString(type == 10 ? "first_photo" : "img"));
                    ImageView image = new ImageView(context);
                    int size = ApplicationUtil.dip2px(72);
                    holder.media.addView(image, new LinearLayout.LayoutParams(size, size));
                    GlideUtil.loadRectangleImage(image, urls.get(i), ApplicationUtil.dip2px(6), R.drawable.shape_mine_placeholder);
                    // A final copy of i is needed because the click lambda can only capture
                    // effectively final locals.
                    int index = i;
                    if (type == 9) {
                        image.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", index);
                            // Passes the whole urls list, which the loop has filled by the time
                            // any tap happens, so the viewer can swipe the full album from the
                            // tapped photo.
                            bundle.putStringArrayList("str_list", urls);
                            ApplicationUtil.jumpToActivity(context, TopicImgDetailActivity.class, bundle);
                        });
                    } else {
                        JSONObject video = list.getJSONObject(i);
                        // A null userInfo parses as an empty object, so the player gets blank name
                        // fields rather than failing.
                        JSONObject user = new JSONObject(userInfo == null ? "{}" : userInfo);
                        image.setOnClickListener(v -> openVideo(video, user));
                    }
                }
                // Media rows get an empty note only when they have no items; otherwise their text
                // stays empty beside the pictures.
                text.append(list.length() == 0 ? (type == 10 ? "暂无视频" : "暂无照片") : "");
                break;
            case 6:
                holder.title.setText("关于我");
                text.append(new JSONObject(content).optString("signature"));
                break;
            case 0:
                bindBaseInfo(holder, new JSONObject(content));
                // Returns early because bindBaseInfo sets the text itself, so the generic text
                // setting at the end must not overwrite it.
                return;
            case 2:
                holder.title.setText("评价");
                for (int i = 0; i < list.length(); i++) {
                    // Entries are joined with two spaces; for example,
                    // [{label:A,num:3},{label:B,num:1}] gives "A 3  B 1".
                    text.append(i == 0 ? "" : "  ").append(list.getJSONObject(i).optString("label"))
                            .append(" ").append(list.getJSONObject(i).optInt("num"));
                }
                break;
            // Every other type, including 4, is shown as gifts in name×num form.
            default:
                holder.title.setText("礼物");
                for (int i = 0; i < list.length(); i++) {
                    text.append(i == 0 ? "" : "  ").append(list.getJSONObject(i).optString("name"))
                            .append("×").append(list.getJSONObject(i).optInt("num"));
                }
                break;
        }
        // Rows other than media rows show the empty note when nothing was appended; media rows
        // keep their own text, even if it is empty.
        holder.text.setText(text.length() == 0 && type != 9 && type != 10 ? "暂无" : text);
    }

    /** Opens the player on this video of the row's user (the msg JSON the row carries), as the post lists do. */
    private void openVideo(JSONObject video, JSONObject user) {
        IndexVideoBean indexVideo = new IndexVideoBean();
        indexVideo.setId(video.optString("id"));
        indexVideo.setUrl(video.optString("url"));
        indexVideo.setFirstPhoto(video.optString("first_photo"));
        indexVideo.setIsRecommend(video.optString("is_recommend"));
        indexVideo.setClick(video.optString("click"));
        indexVideo.setIsClick(video.optInt("is_click"));
        indexVideo.setIsConcern(video.optInt("is_follow"));
        // The anchor id is the adapter's userId, the profile's owner, not a field of the video.
        indexVideo.setAnchorId(String.valueOf(userId));
        indexVideo.setHeadImage(user.optString("head_image"));
        indexVideo.setNickname(user.optString("nickname"));
        indexVideo.setSex(user.optInt("sex"));
        indexVideo.setAge(user.optString("age"));
        ArrayList<IndexVideoBean> indexVideoBeans = new ArrayList<>();
        indexVideoBeans.add(indexVideo);
        Intent videoIntent = new Intent(context, MainVideoActivity.class);
        videoIntent.putExtra("videoList", indexVideoBeans);
        // Position 0 because the list holds only this one video.
        videoIntent.putExtra("position", 0);
        context.startActivity(videoIntent);
    }

    /** Base info: nickname, id, age, city, job, the guard and the hidden contacts. */
    protected void bindBaseInfo(RowHolder holder, JSONObject msg) {
        // Stores the holder and its msg so that showWeixin or showQq can later rebind from the
        // same JSON.
        baseInfoHolder = holder;
        holder.msg = msg;
        holder.title.setText(msg.optString("nickname"));
        JSONObject guard = msg.optJSONObject("guard");
        // Formats id, age, city and job through mine_base_info, adds the guard line only when a
        // guard object exists, and shows each contact as hidden until the holder's matching flag
        // is set.
        holder.text.setText(context.getString(R.string.mine_base_info, msg.optString("id"), msg.optString("age"),
                msg.optString("city"), msg.optString("job"))
                + (guard == null ? "" : "\n守护：" + guard.optString("nickname"))
                + "\n微信：" + (holder.weixinShown ? msg.optString("weixin") : "已隐藏")
                + "  QQ：" + (holder.qqShown ? msg.optString("qq") : "已隐藏"));
    }

    /** One row: a title, a text and a strip of pictures. */
    public class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;
        final LinearLayout media;
        JSONObject msg;
        /**
         * These flags are never reset on rebind, so a revealed contact stays shown whenever this
         * holder binds base info again.
         */
        boolean weixinShown;
        boolean qqShown;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_row_title);
            text = view.findViewById(R.id.tv_row_text);
            media = view.findViewById(R.id.ll_row_media);
        }

        public void showWeixin() {
            weixinShown = true;
            // Call this only on a holder that bindBaseInfo has already bound, such as the one from
            // getBaseInfoHolder, because msg is null before that.
            bindBaseInfo(this, msg);
        }

        public void showQq() {
            qqShown = true;
            bindBaseInfo(this, msg);
        }
    }
}
