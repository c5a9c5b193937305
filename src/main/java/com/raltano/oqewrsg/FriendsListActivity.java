/*
 * The follow list or the fan list (extra "friendType": "myidols" or "myfans"), shown by a
 * FriendListFragment.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.fragment.FriendListFragment;

public class FriendsListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String friendType = getIntent().getStringExtra("friendType");
        pageName = "myfans".equals(friendType) ? "我的粉丝" : "我的关注";
        setContentView(R.layout.activity_friends_list);
        ((TextView) findViewById(R.id.tv_page_title)).setText(pageName);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_friend_list, FriendListFragment.getInstance(friendType)).commitNow();
        }
    }
}
