/*
 * The chat screen: shows whom the conversation is with, taken from the sticky ChatEvent posted
 * before it opened, and their closeness level.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.bean.ChatUser;
import com.raltano.oqewrsg.bean.events.ChatEvent;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens only after a ChatEvent has been posted sticky. onCreate takes it off the bus, parses its
 * user JSON with Gson, and fills the title, avatar and closeness badge, or closes at once when
 * either step yields nothing.
 */
public class ChatActivityV1 extends BaseActivity {
    private static final int[] CLOSENESS_LEVELS = {R.drawable.ic_closeness_0, R.drawable.ic_closeness_1,
            R.drawable.ic_closeness_2, R.drawable.ic_closeness_3};

    /** Shows the closeness level for a score: under 10, under 100, under 500, or more. */
    public static void setClosenessShowStatusImg(int score, ImageView imageView) {
        // For example 250 is not under 10 or 100 but is under 500, giving level 2. Negative scores
        // fall to level 0 and 500 or more gives level 3, so the index stays within the four
        // drawables.
        int level = score < 10 ? 0 : score < 100 ? 1 : score < 500 ? 2 : 3;
        imageView.setImageResource(CLOSENESS_LEVELS[level]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "聊天页";
        setContentView(R.layout.activity_chat_v1);
        findViewById(R.id.iv_chat_back).setOnClickListener(v -> finish());
        // Removing rather than just reading the event keeps a later chat screen from picking up
        // this user.
        ChatEvent event = EventBus.getDefault().removeStickyEvent(ChatEvent.class);
        ChatUser user = event == null ? null : GsonUtil.INSTANCE.toObject(event.getUserJson(), ChatUser.class);
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_chat_title)).setText(user.mNickname);
        GlideUtil.loadCircleImage(findViewById(R.id.iv_chat_avatar), user.mHeadImageUrl, R.drawable.ic_avatar_placeholder);
        setClosenessShowStatusImg(user.closeness, findViewById(R.id.iv_chat_closeness));
    }
}
