/*
 * The friend lists: the follows, the fans, the mutual follows and the closeness list (extra
 * "friendType": "myidols", "myfans", "mutual_user" or "closeness", the one it opens on), one at a
 * time in a FriendListFragment, switched by the tabs under the title.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.fragment.FriendListFragment;

import java.util.Arrays;

public class FriendsListActivity extends BaseActivity {
    /** The list types in the order of the tabs, and their titles. */
    private static final String[] TYPES = {"myidols", "myfans", "mutual_user", "closeness"};
    private static final String[] TITLES = {"我的关注", "我的粉丝", "相互关注", "亲密好友"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String friendType = getIntent().getStringExtra("friendType");
        setContentView(R.layout.activity_friends_list);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        ViewGroup tabs = findViewById(R.id.ll_friend_types);
        for (int i = 0; i < TYPES.length; i++) {
            String type = TYPES[i];
            tabs.getChildAt(i).setOnClickListener(v -> show(type));
        }
        show(friendType);
    }

    /** Shows the list of this type under its title and marks its tab. */
    private void show(String friendType) {
        int index = Math.max(0, Arrays.asList(TYPES).indexOf(friendType));
        pageName = TITLES[index];
        ((TextView) findViewById(R.id.tv_page_title)).setText(pageName);
        ViewGroup tabs = findViewById(R.id.ll_friend_types);
        for (int i = 0; i < TYPES.length; i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_main : R.color.gray));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_friend_list, FriendListFragment.getInstance(friendType)).commitNow();
    }
}
