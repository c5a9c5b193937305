/*
 * The main screen after login: a bottom bar switching the tab pages (home, discover, mine), shown
 * and hidden rather than recreated, and the chat manager the lists use.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.fragment.MineFragment;
import com.raltano.oqewrsg.im.ChatManager;

public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_discover, R.id.tv_tab_mine};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private ChatManager chatManager;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "首页";
        setContentView(R.layout.activity_main);
        chatManager = new ChatManager(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    /** The page of a tab; null for a tab this build has no page for. */
    private Fragment createTab(int index) {
        switch (index) {
            case 2:
                return new MineFragment();
            default:
                return null;
        }
    }

    /** Shows the tab's page, creating it the first time, and hides the one shown before. */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_container, tabs[index]).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                if (i == index) {
                    transaction.show(tabs[i]);
                } else {
                    transaction.hide(tabs[i]);
                }
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commitNow();
        current = index;
    }
}
