/*
 * Builds the discovery screen: a tab strip over a ViewPager holding two TieListFragment pages,
 * plus header buttons for notices and for publishing a post. onCreateView runs initView, initTab
 * and initData in that order. initView finds the views and initTab fills the tab titles in
 * mDataList. Only then can initData build the pages, the adapter and the navigator, which reads
 * mDataList and binds to viewPager. Incoming MainNoticeEvent updates go to both list pages,
 * onResume rebuilds the tab titles when the stored preference has changed, and setDynamicNumData
 * drives the unread badge.
 */
package com.raltano.oqewrsg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.RegisterEventBus;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.DynamicNoticeActivity;
import com.raltano.oqewrsg.DynamicsPushActivity;
import com.raltano.oqewrsg.adatper.HomeFragmentAdapter;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.dialog.DynamicPushTypeDialog;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ButtonUtils;
import com.raltano.oqewrsg.util.StatusBarUtil;
import com.raltano.oqewrsg.widget.BitmapPagerIndicator;
import com.raltano.oqewrsg.widget.titleview.TextSizePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@RegisterEventBus
public class DiscInfoFragmentV1 extends BaseFragment implements View.OnClickListener {


    private ImageView mIvDiscoveryNotification, mIvDiscoveryPush;
    private RelativeLayout mRlHeader;
    private TextView mTvUnreadNum;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private HomeFragmentAdapter mHomeAdapter;

    /**
     * List page created with type 1; it is index 0 in fragmentList and sits under the first tab
     * title.
     */
    private MainVideoFragment mSameCityVideoFragment, mMainVideoFragment;
    private TieListFragment knowledgeFragment;
    /**
     * List page created with type 2; it is index 1, under the "关注" title.
     */
    private TieListFragment knowledgeFragment2;
    private View statusBarView;
    private MagicIndicator magicIndicator;
    /**
     * Tab titles, one per page and in the same order as fragmentList; onResume may replace this
     * list with a new one.
     */
    private List<String> mDataList;
    /**
     * Index of the selected page, updated by onPageSelected; onResume uses it to restore the
     * highlight on a rebuilt indicator.
     */
    private int currentPos;
    private String dynamicNum;


    public DiscInfoFragmentV1() {
    }

    public void autoRefreshList() {
    }

    public void setLastLoadTime() {
    }

    public void stopVideo() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_discovery_v1, container, false);
        // pageName is the page label that onClick passes to UserBehaviorHelper.recordClick.
        pageName = "发现页";
        initView(root);

        // initTab must fill mDataList before initData builds the navigator, or the strip would
        // show no titles.
        initTab();
        initData();
        return root;
    }


    private void initData() {
        knowledgeFragment = new TieListFragment();
        Bundle arg = new Bundle();
        // The same fragment class is reused; only the int stored under TieListFragment.type tells
        // the two pages apart.
        arg.putInt(TieListFragment.type, 1);
        knowledgeFragment.setArguments(arg);
        knowledgeFragment2 = new TieListFragment();
        Bundle arg2 = new Bundle();
        arg2.putInt(TieListFragment.type, 2);
        knowledgeFragment2.setArguments(arg2);
        fragmentList = new ArrayList<>();
        if (AppUser.getInstance().isMan() && Constants.AuditEnv.AUDIT()) {
        }

        // Insertion order fixes page indices, so it must match the title order in mDataList.
        fragmentList.add(knowledgeFragment);
        fragmentList.add(knowledgeFragment2);

        // The navigator is built here, before the pager has an adapter; the indicator only follows
        // the pager through the binding made inside.
        initMagicIndicator();
        // The child fragment manager is used because the pages are nested inside this fragment.
        mHomeAdapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mHomeAdapter);
        if (AppUser.getInstance().isMan() && Constants.AuditEnv.AUDIT()) {
        }
        currentPos = 0;
        viewPager.setCurrentItem(0);

        // For two pages the limit is 1, so neither page is destroyed when the user swipes away and
        // both can still take event updates.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A fresh CommonNavigator is built on every call, and its adapter reads the mDataList field
     * lazily. onResume relies on this: it swaps the list and then calls this method again.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With a null list the strip shows zero titles instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextSizePagerTitleView titleView = new TextSizePagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setNormalColor(ColorUtils.getColor(R.color.text_33));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.text_33));

                // Normal and selected styles are identical, so only the bitmap indicator marks the
                // current tab.
                titleView.setNormalTextSize(18);
                titleView.setSelectedTextSize(18);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the binding made below then moves
                        // the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new BitmapPagerIndicator(context, ImageUtils.getBitmap(R.mipmap.ic_indicator));
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so both stay in
        // step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initTab() {
        mDataList = new ArrayList<>();
        if (AppUser.getInstance().isMan() && Constants.AuditEnv.AUDIT()) {
        }
        // The preference key is the per-user prefix from Constants.userDiff() plus a fixed suffix.
        // It defaults to true, so a missing value gives "推荐" and only an explicit false gives
        // "精选".
        if (!MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "个性化推送", true)) {
            mDataList.add("精选");
        } else {
            mDataList.add("推荐");
        }
        mDataList.add("关注");

        // The strip height is forced to 38dp in code, whatever the layout file sets.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ApplicationUtil.dip2px(38f));
        magicIndicator.setLayoutParams(rlp);
    }

    private void initView(View root) {
        mRlHeader = root.findViewById(R.id.rl_header);
        statusBarView = root.findViewById(R.id.status_bar_view);
        magicIndicator = root.findViewById(R.id.ml_disc_home);
        mIvDiscoveryNotification = root.findViewById(R.id.iv_discovery_notification);
        mTvUnreadNum = root.findViewById(R.id.tv_unread_num);
        viewPager = root.findViewById(R.id.vp_discovery);
        mIvDiscoveryPush = root.findViewById(R.id.iv_discovery_push);


        StatusBarUtil.setCustomStatusBar(getActivity(), statusBarView);

        mIvDiscoveryPush.setOnClickListener(this);
        mIvDiscoveryNotification.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift
        // in the audit environment.
        if (Constants.AuditEnv.AUDIT()){
            mIvDiscoveryNotification.setVisibility(View.INVISIBLE);
            mTvUnreadNum.setVisibility(View.INVISIBLE);
        }
    }

    private void setFragmentSelection(int index) {
        viewPager.setCurrentItem(index);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainNoticeEvent(MainNoticeEvent data) {
        // Each branch checks the event type and that its part of the content is present; tease and
        // follow lists must also be non-empty. The same content object then goes to both pages,
        // and the null checks cover an event that arrives before initData has run.
        if (data.getType() == MainNoticeEvent.Type.TEASE && data.getContent().getTease() != null && !data.getContent().getTease().isEmpty()) {
            if (knowledgeFragment != null) {knowledgeFragment.setIsTease(data.getContent());}
            if (knowledgeFragment2 != null) {knowledgeFragment2.setIsTease(data.getContent());}
        } else if (data.getType() == MainNoticeEvent.Type.FOLLOW && data.getContent().getFollow() != null && !data.getContent().getFollow().isEmpty()) {
            if (knowledgeFragment != null) {knowledgeFragment.setIsFollow(data.getContent());}
            if (knowledgeFragment2 != null) {knowledgeFragment2.setIsFollow(data.getContent());}
        } else if (data.getType() == MainNoticeEvent.Type.LIKE && data.getContent().getLike() != null) {
            if (knowledgeFragment != null) {knowledgeFragment.setIsLike(data.getContent());}
            if (knowledgeFragment2 != null) {knowledgeFragment2.setIsLike(data.getContent());}
        } else if (data.getType() == MainNoticeEvent.Type.COMMENT && data.getContent().getComment() != null) {
            if (knowledgeFragment != null) {knowledgeFragment.setContent(data.getContent());}
            if (knowledgeFragment2 != null) {knowledgeFragment2.setContent(data.getContent());}
        }else if (data.getType() == MainNoticeEvent.Type.ONLINE && data.getContent().getOnline() != null) {
            if (knowledgeFragment != null) {knowledgeFragment.setOnlineStatus(data.getContent());}
            if (knowledgeFragment2 != null) {knowledgeFragment2.setOnlineStatus(data.getContent());}
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_discovery_notification://动态通知
                // The click is recorded before the screen opens, with no double-click guard on
                // this button.
                UserBehaviorHelper.recordClick(pageName, "推荐/关注", "动态通知");
                ApplicationUtil.jumpToActivity(getActivity(), DynamicNoticeActivity.class, null);
                break;
            case R.id.iv_discovery_push://发布动态
                UserBehaviorHelper.recordClick(pageName, "推荐页", "发布动态");
                // The 1000 ms guard runs after recordClick, so rapid repeat taps are still
                // recorded but do not start a second request.
                if (ButtonUtils.isFastDoubleClick(view.getId(), 1000L)) {
                    return;
                }

                // Outside the audit environment, a woman whose is_faceAuth is not exactly "1" gets
                // the verification dialog. That includes a null value, and break skips the
                // request.
                if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                    CommonDialogUtils.showAuthDialog(getContext(), "发布动态需要先进行真人认证", null);
                    break;
                }

                // The loading dialog is dismissed first in the callback, so every result path
                // closes it.
                ApplicationUtil.showLoadingDialog(getActivity());
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.put("request_type", "2");
                // The request is a pre-check only: the type chooser opens only if it succeeds with
                // code 200.
                AppAsyncHttpHelper.httpsPost("/app/v1/topic/insert_topic.php", params,
                        (success, json) -> {
                            ApplicationUtil.dismissLoadingDialog();
                            if (!success) {
                                Toaster.show(getResources().getString(R.string.network_err));
                                return;
                            }
                            if (json.optInt("code") != 200) {
                                // The server's desc is shown when present; otherwise the generic
                                // network error text appears.
                                Toaster.show(json.optString("desc", getResources().getString(R.string.network_err)));
                                return;
                            }

                            new XPopup.Builder(getContext())
                                    .asCustom(new DynamicPushTypeDialog(getContext(), new DialogSubmitListenerValue<String>() {
                                        @Override
                                        public void onDialogSubmit(String value) {
                                            Intent intent = new Intent(getActivity(), DynamicsPushActivity.class);
                                            // Only the exact value "图片" gives type "1"; any other
                                            // choice, including null, gives "2".
                                            if ("图片".equals(value)) {
                                                intent.putExtra("type", "1");
                                            } else {
                                                intent.putExtra("type", "2");
                                            }
                                            getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onDialogCancel() {
                                        }
                                    })).show();

                        });
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setLastLoadTime();
        } else {
            autoRefreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The preference is read again on each resume, because it may have changed on another
        // screen. For example, if it was switched off, the list ["推荐","关注"] lacks "精选", so it is
        // replaced with ["精选","关注"] and the navigator is rebuilt. If the title already matches,
        // the contains check leaves everything untouched.
        if (!MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "个性化推送", true)) {
            if (!mDataList.contains("精选")) {
                mDataList = new ArrayList<>();
                if (AppUser.getInstance().isMan() && Constants.AuditEnv.AUDIT()) {
                }
                mDataList.add("精选");
                mDataList.add("关注");
                initMagicIndicator();

                if (magicIndicator != null) {
                    // A newly built navigator has no selection, so the saved index is pushed back
                    // to re-highlight the page the pager still shows.
                    magicIndicator.onPageSelected(currentPos);
                }
            }
        } else {
            if (!mDataList.contains("推荐")) {
                mDataList = new ArrayList<>();
                if (AppUser.getInstance().isMan() && Constants.AuditEnv.AUDIT()) {
                }
                mDataList.add("推荐");
                mDataList.add("关注");
                initMagicIndicator();

                if (magicIndicator != null) {
                    magicIndicator.onPageSelected(currentPos);
                }
            }
        }

    }

    /**
     * Only the exact string "0" hides the badge; any other value, including an empty string, makes
     * it visible with that text. It touches mTvUnreadNum, so it must not be called before
     * onCreateView has run.
     */
    public void setDynamicNumData(String dynamicNum) {
        this.dynamicNum = dynamicNum;
        if ("0".equals(dynamicNum)) {
            mTvUnreadNum.setVisibility(View.INVISIBLE);
        } else {
            mTvUnreadNum.setVisibility(View.VISIBLE);
            mTvUnreadNum.setText(dynamicNum);
        }
    }
}
