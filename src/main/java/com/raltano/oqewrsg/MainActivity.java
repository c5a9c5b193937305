/*
 * The main screen after login: a bottom bar switching the tab pages (home, discover, mine), shown
 * and hidden rather than recreated, and the chat manager the lists use. Tells the home tab when it
 * is first shown and, once the own profile has loaded (on every return to this screen), which header
 * options, hints and banners to show and how many unread post notices the discover tab's badge
 * counts; shows the guide the home tab asks for.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.fragment.DiscInfoFragmentV1;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.bean.events.SmartGuideEvent;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;
import com.raltano.oqewrsg.fragment.HomeFragmentNew;
import com.raltano.oqewrsg.fragment.MineFragment;
import com.raltano.oqewrsg.im.ChatManager;
import com.raltano.oqewrsg.model.MyInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MyInfoModel.Callback {
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_discover, R.id.tv_tab_mine};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private ChatManager chatManager;
    private int current = -1;
    private String dynamicNum;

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
        EventBus.getDefault().register(this);
        showTab(0);
        refreshHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new MyInfoModel<>(this).call();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMyInfo(MyInfoBean info) {
        dynamicNum = info.getData().getMsg().getDynamic_num();
        refreshHome();
        showDynamicNum();
    }

    /** The discover tab's badge: the unread post notices of the last profile load (none in the audit build). */
    private void showDynamicNum() {
        if (!Constants.AuditEnv.AUDIT() && tabs[1] instanceof DiscInfoFragmentV1 && tabs[1].getView() != null && dynamicNum != null) {
            ((DiscInfoFragmentV1) tabs[1]).setDynamicNumData(dynamicNum);
        }
    }

    /** Shows the home header as the signed-in user's profile and common info say. */
    private void refreshHome() {
        if (tabs[0] instanceof HomeFragmentNew && tabs[0].getView() != null) {
            HomeFragmentNew home = (HomeFragmentNew) tabs[0];
            home.refreshIndexOption();
            home.showCallCardHint(AppUser.getInstance().getUserInfo().getRole_type());
            home.refreshRankingList();
            home.onHostStartupFirstVisible();
            home.refreshBanner();
        }
    }

    /** The home tab's guide to video matching, once per user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartGuideEvent(SmartGuideEvent event) {
        String key = Constants.userDiff() + "首页速配引导";
        if (event.getSmart() == SmartGuideEvent.Smart.MAIN && event.isVideo() && !MMKVUtils.INSTANCE().getBool(key, false)) {
            MMKVUtils.INSTANCE().put(key, true);
            Toaster.show(getString(R.string.home_smart_guide_video));
        }
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    /** The page of a tab; null for a tab this build has no page for. */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragmentNew();
            case 1:
                return new DiscInfoFragmentV1();
            case 2:
                return new MineFragment();
            default:
                return null;
        }
    }

    /** Shows the tab's page, creating it the first time, and hides the one shown before. */
    public void showTab(int index) {
        if (index == current) {
            if (tabs[index] instanceof HomeFragmentNew) {
                ((HomeFragmentNew) tabs[index]).gotoTop();
            }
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
        showDynamicNum();
        if (tabs[index] instanceof HomeFragmentNew) {
            ((HomeFragmentNew) tabs[index]).onHostStartupFirstVisible();
        }
    }
}
