/*
 * The detail of one post (topic_id): the author, the text, the photos or the video, the like count
 * with the like toggle, and the comments with the input to add one. Like and comment changes are
 * announced to the lists as MainNoticeEvent.
 */
package com.raltano.oqewrsg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.dralenix.mylove.databinding.ActivityDynamicDetailsBinding;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;
import com.raltano.oqewrsg.dialog.TopicCommentDialog;
import com.raltano.oqewrsg.fragment.CommonDialogUtils;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one post through topic_detail, keeps it as a Topic and fills a JSON-backed comment list,
 * then show() draws the header, media grid, like state and comment count. like, comment and
 * openAuthor check topic first, so their taps do nothing until the first load succeeds. A like
 * flips is_zan through topic_dian_zan, redraws from the reply's count and posts a MainNoticeEvent.
 * A comment opens TopicCommentDialog, which is handed load as its callback, so the page and
 * comments reload after posting. Outside the review environment, same-sex and face-auth rules
 * limit these actions.
 */
public class DynamicDetailsActivity extends BaseActivity {
    private ActivityDynamicDetailsBinding binding;
    private final List<JSONObject> comments = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> commentAdapter;
    private String topicId;
    private Topic topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "动态详情";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_details);
        // Used by load and passed to the comment dialog; the like request uses the loaded topic's
        // own id instead.
        topicId = getIntent().getStringExtra("topic_id");
        ((TextView) findViewById(R.id.tv_page_title)).setText("动态详情");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        // The separate like row and heart icon stay hidden; liking goes through tvLike only.
        binding.llLike.setVisibility(View.GONE);
        binding.ivLoveIt.setVisibility(View.GONE);
        commentAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_topic_comment, comments) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
                GlideUtil.loadCircleImage((ImageView) helper.getView(R.id.iv_comment_avatar), item.optString("head_image"), R.mipmap.ic_avatar_default);
                helper.setText(R.id.tv_comment_name, item.optString("nickname"));
                helper.setText(R.id.tv_comment_content, item.optString("content"));
                // A comment without time gives 0 to the formatter.
                helper.setText(R.id.tv_comment_time, TimeUtil.QQFormatTime(item.optLong("time")));
            }
        };
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComment.setAdapter(commentAdapter);
        binding.tvLike.setOnClickListener(v -> like());
        binding.tvReply.setOnClickListener(v -> comment());
        binding.dtvComment.setOnClickListener(v -> comment());
        binding.ivHeaderPhoto.setOnClickListener(v -> openAuthor());
        load();
    }

    private void load() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("id", topicId);
        // Fails with a toast when the call failed, the code is not 200 or data.msg is missing,
        // showing desc or the network error text, and the page keeps what it had.
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_detail.php", params, (success, json) -> {
            JSONObject data = json.optJSONObject("data");
            JSONObject msg = data == null ? null : data.optJSONObject("msg");
            if (!success || json.optInt("code") != 200 || msg == null) {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
                return;
            }
            topic = GsonUtil.INSTANCE.toObject(msg.toString(), Topic.class);
            // Cleared first because load runs again after each new comment, and the fresh list
            // must replace the old one rather than be appended to it.
            comments.clear();
            JSONArray list = msg.optJSONArray("comments");
            // A missing comments array leaves the list empty; the bound check stops the loop
            // before list.length() is read.
            for (int i = 0; list != null && i < list.length(); i++) {
                comments.add(list.optJSONObject(i));
            }
            commentAdapter.notifyDataSetChanged();
            // Drawn after the adapter update; show() reads topic, which was set just above.
            show();
        });
    }

    private void show() {
        GlideUtil.loadCircleImage(binding.ivHeaderPhoto, topic.getHead_image(), R.mipmap.ic_avatar_default);
        binding.tvNickname.setText(topic.getNickname());
        binding.tvAge.setText(topic.getAge());
        // Uses the int overload, where only sex 1 counts as a man; any other value gets the woman
        // icon and the pink badge.
        boolean man = AppUser.getInstance().isMan(topic.getSex());
        binding.ivAge.setImageResource(man ? R.mipmap.common_ic_sex_man : R.mipmap.common_ic_sex_woman);
        binding.sllAge.getShapeDrawableBuilder().setSolidColor(Color.parseColor(man ? "#A8E3FB" : "#EB99E8")).intoBackground();
        binding.rightman.setVisibility(topic.getAuth() != null && topic.getAuth().getReal_img_status() == 1 ? View.VISIBLE : View.GONE);
        binding.vipimg.setVisibility(topic.getNoble() == 1 ? View.VISIBLE : View.GONE);
        binding.ivNewPeople.setVisibility(topic.getIs_new_user() == 1 ? View.VISIBLE : View.GONE);
        // publish_time must be numeric text, because Long.parseLong accepts nothing else.
        binding.timeTopic.setText(TimeUtil.QQFormatTime(Long.parseLong(topic.getPublish_time())));
        binding.tvContent.setContent(topic.getContent());
        binding.tvContent.setVisibility(StringUtils.isNotEmpty(topic.getContent()) ? View.VISIBLE : View.GONE);
        ArrayList<String> media = new ArrayList<>();
        // A post with a video puts only its cover in the grid, with type 1, and a tap opens the
        // player. Otherwise the photos go in with type 0 and a tap opens the viewer at the tapped
        // position.
        boolean video = StringUtils.isNotEmpty(topic.getVideo_url());
        if (video) {
            media.add(topic.getFirst_video_img());
        } else if (topic.getPhoto() != null) {
            media.addAll(topic.getPhoto());
        }
        binding.igvContent.setFontDateList(media, video ? 1 : 0, 0);
        binding.igvContent.setOnItemClickListener((parent, view, position, id) -> {
            if (video) {
                openVideo();
            } else {
                openPhoto(position);
            }
        });
        showLike();
        // A count of 0 shows the label; any other count shows the number.
        binding.dtvComment.setText(topic.getReply_count() == 0 ? "评论" : String.valueOf(topic.getReply_count()));
    }

    private void showLike() {
        // A count of "0" shows the label instead of a number, and the icon follows is_zan, where 0
        // means not yet liked.
        binding.tvLike.setText("0".equals(topic.getZan_count()) ? "点赞" : topic.getZan_count());
        binding.tvLike.setDrawableStart(topic.getIs_zan() == 0 ? R.mipmap.ic_dynamic_unlike : R.mipmap.ic_dynamic_like);
    }

    private void openPhoto(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The viewer receives the whole photo list plus the tapped index, so it can page through
        // all the photos.
        bundle.putStringArrayList("str_list", topic.getPhoto());
        ApplicationUtil.jumpToActivity(this, TopicImgDetailActivity.class, bundle);
    }

    private void openVideo() {
        IndexVideoBean bean = new IndexVideoBean();
        bean.setId(topic.getId());
        bean.setUrl(topic.getVideo_url());
        bean.setTitle(topic.getContent());
        bean.setAnchorId(topic.getUid());
        bean.setFirstPhoto(topic.getFirst_video_img());
        bean.setHeadImage(topic.getHead_image());
        bean.setNickname(topic.getNickname());
        ArrayList<IndexVideoBean> list = new ArrayList<>();
        list.add(bean);
        // The player is given a one-item list starting at position 0, so only this post's video
        // plays.
        startActivity(new Intent(this, MainVideoActivity.class).putExtra("videoList", list).putExtra("position", 0));
    }

    private void openAuthor() {
        if (topic == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", topic.getUid());
        // Own posts open the own profile page. Outside the review environment a same-sex author is
        // refused, and every other author opens the user page with the head image added.
        if (AppUser.getInstance().isMe(topic.getUid())) {
            ApplicationUtil.jumpToActivity(this, MyUserDetailsActivity.class, bundle);
        } else if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(topic.getSex())) {
            Toaster.show("不支持同性互相查看！");
        } else {
            bundle.putString("HEAD_AMG", topic.getHead_image());
            ApplicationUtil.jumpToActivity(this, UserDetailsActivityV1.class, bundle);
        }
    }

    private void like() {
        // A tap within one second of the last accepted tap anywhere in the app is dropped, so
        // rapid taps do not send opposite toggles.
        if (topic == null || checkTimeClick(1000L)) {
            return;
        }
        // Liking one's own post passes even when the sex matches.
        if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isSameSex(topic.getSex()) && !AppUser.getInstance().isMe(topic.getUid())) {
            Toaster.show("不支持同性互相点赞！");
            return;
        }
        // Flips the current state: |0 - 1| = 1 likes and |1 - 1| = 0 unlikes; this new state is
        // sent as type.
        int status = Math.abs(topic.getIs_zan() - 1);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", String.valueOf(status));
        params.put("sub_type", "1");
        params.put("id", topic.getId());
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_dian_zan.php", params, (success, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (!success || json.optInt("code") != 200 || data == null) {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
                return;
            }
            // A well-formed reply can still refuse; then data.msg holds the reason text and
            // nothing changes.
            if (data.optInt("result") != 1) {
                Toaster.show(data.optString("msg", getString(R.string.network_err)));
                return;
            }
            // The new state is kept only after success. On success data.msg holds the new like
            // count, so a reply msg of 5 shows "5" here and goes into the event as 5.
            topic.setIs_zan(status);
            topic.setZan_count(String.valueOf(data.optInt("msg")));
            showLike();
            MainNoticeEvent.Content content = new MainNoticeEvent.Content();
            // The topic id goes into the event as an int through isReturnInt, along with the new
            // state and count, so lists can update their copy.
            content.setLike(new MainNoticeEvent.Content.Like(StringUtils.isReturnInt(topic.getId()), status, data.optInt("msg")));
            EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.LIKE, content));
        });
    }

    private void comment() {
        if (topic == null) {
            return;
        }
        // Outside the review environment, a woman whose profile face-auth flag is not "1" is asked
        // to verify before commenting.
        if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
            CommonDialogUtils.showAuthDialog(this, "评论需要先进行真人认证", null);
            return;
        }
        // Passing this::load makes a posted comment reload the full detail rather than insert the
        // comment locally.
        new XPopup.Builder(this).asCustom(new TopicCommentDialog(this, topicId, this::load)).show();
    }
}
