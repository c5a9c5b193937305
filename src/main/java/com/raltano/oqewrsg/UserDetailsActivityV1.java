/*
 * Another user's profile, opened with USER_ID (and HEAD_AMG, the avatar): the user detail in the
 * profile and posts pages, and the follow button (follow / unfollow, told to the profile page and, as
 * a MainNoticeEvent, to the post lists).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.fragment.UserInfoFragment;
import com.raltano.oqewrsg.fragment.UserTopicFragment;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Collections;

/**
 * The profile of the user in the USER_ID extra: loads that user's detail, then shows the info and
 * posts pages, and toggles following from the button.
 */
public class UserDetailsActivityV1 extends BaseActivity {
    /**
     * Stays null until the detail has loaded, so a follow response that arrives earlier skips
     * refreshing it.
     */
    private UserInfoFragment infoFragment;
    private TextView follow;
    /**
     * 1 means the signed-in user follows this user, and any other value means not; it stays 0
     * until the detail answers.
     */
    private int isFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "用户主页";
        setContentView(R.layout.activity_user_details_v1);
        String userId = getIntent().getStringExtra("USER_ID");
        follow = findViewById(R.id.tv_follow);
        follow.setOnClickListener(v -> follow(userId));
        // Reads msg.is_follow, or 0 when msg is missing, before building the pages; the info
        // fragment gets both the whole response and msg as strings, and a missing msg becomes
        // "null".
        MyUserDetailsActivity.loadDetail(this, userId, data -> {
            JSONObject msg = data.optJSONObject("msg");
            isFollow = msg == null ? 0 : msg.optInt("is_follow");
            showFollow();
            infoFragment = UserInfoFragment.getInstance(data.toString(), String.valueOf(msg));
            MyUserDetailsActivity.showPages(this, infoFragment, UserTopicFragment.getInstance(userId, false));
        });
    }

    private void showFollow() {
        follow.setText(isFollow == 1 ? "已关注" : "关注");
        follow.setSelected(isFollow == 1);
    }

    private void follow(String userId) {
        // When checkTimeClick(1000) returns true, the tap is dropped before any request is built.
        if (checkTimeClick(1000)) {
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", userId);
        // The action comes from the current state: isFollow 1 sends cancel, and any other value
        // sends concern.
        params.put("action", isFollow == 1 ? "cancel" : "concern");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/follow.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (ok && data != null && data.optInt("result") == 1) {
                // The state flips only when data.result is 1, so 1 becomes 0 and 0 becomes 1; a
                // failed call leaves the button as it was.
                isFollow = 1 - isFollow;
                showFollow();
                if (infoFragment != null) {
                    infoFragment.refreshFollow(isFollow);
                }
                MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                // The post lists learn of the change through a FOLLOW event carrying one (userId,
                // new state) pair.
                content.setFollow(Collections.singletonList(new MainNoticeEvent.Content.Follow(userId, isFollow)));
                EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.FOLLOW, content));
            }
            // Shows the server's desc whether or not the follow succeeded, and falls back to the
            // network-error string only when desc is absent.
            Toaster.show(json.optString("desc", getString(R.string.network_err)));
        });
    }
}
