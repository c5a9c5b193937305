/*
 * The post notices: who liked or commented on the user's own posts, newest comments first. A
 * notice opens its post.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a list backed by the notices field, then requests topic_notice once and appends each
 * item of data.msg, showing the empty text when none arrive. Each row is drawn straight from its
 * JSON object, and a tap opens DynamicDetailsActivity with that row's topic_id.
 */
public class DynamicNoticeActivity extends BaseActivity {
    private final List<JSONObject> notices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "动态通知";
        setContentView(R.layout.activity_dynamic_notice);
        ((TextView) findViewById(R.id.tv_page_title)).setText("动态通知");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dynamic_notice, notices) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
                GlideUtil.loadCircleImage((ImageView) helper.getView(R.id.iv_notice_avatar), item.optString("head_image"), R.mipmap.ic_avatar_default);
                helper.setText(R.id.tv_notice_name, item.optString("nickname"));
                // Type "1" is a like; any other type is shown as a comment followed by its
                // content.
                helper.setText(R.id.tv_notice_text, "1".equals(item.optString("type")) ? "赞了你的动态" : "评论了你的动态：" + item.optString("content"));
                long time = item.optLong("time");
                // A missing or zero time shows no time rather than formatting 0.
                helper.setText(R.id.tv_notice_time, time > 0 ? TimeUtil.QQFormatTime(time) : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the same notices list the adapter draws, so the tapped row and
            // the opened post match.
            bundle.putString("topic_id", notices.get(position).optString("topic_id"));
            ApplicationUtil.jumpToActivity(this, DynamicDetailsActivity.class, bundle);
        });
        RecyclerView list = findViewById(R.id.rv_notice);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Sent with no parameters; the server picks the notices for the signed-in user.
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_notice.php", new AsyncHttpHelper.RequestParams(), (success, json) -> {
            JSONObject data = json.optJSONObject("data");
            JSONArray msg = data == null ? null : data.optJSONArray("msg");
            // On failure the list stays empty and the empty text keeps its layout visibility,
            // since it is set only on success.
            if (!success || json.optInt("code") != 200 || msg == null) {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
                return;
            }
            // Appends without clearing, which works because this request runs once per screen and
            // the list starts empty.
            for (int i = 0; i < msg.length(); i++) {
                notices.add(msg.optJSONObject(i));
            }
            adapter.notifyDataSetChanged();
            // An empty msg array shows the empty text; any notice hides it.
            findViewById(R.id.tv_notice_empty).setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
