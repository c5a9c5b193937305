/*
 * Builds the app's home screen: a collapsing header with call-matching shortcuts, an activity
 * banner and a notice carousel, above a ViewPager of HPNewestFragmentV1 tabs whose titles and
 * types come from a cached tab list. onCreateView binds views, then builds the tabs and binds the
 * MagicIndicator to the ViewPager. The banner is set up only after the host calls
 * onHostStartupFirstVisible and a post to the root view runs. Tab switches, SearchEvents and
 * filter clicks are passed on to the child fragments by hand, and onResume renames the first tab
 * title from a stored preference. Collapsing the header fades the header background and the status
 * bar view.
 */
package com.raltano.oqewrsg.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hunjing.moon.lib_common.permission.PermissionUtil;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.RegisterEventBus;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.MatchingActivity;
import com.raltano.oqewrsg.PermissionSettingsActivity;
import com.raltano.oqewrsg.SearchActivity;
import com.raltano.oqewrsg.adatper.BannerImageAdapter;
import com.raltano.oqewrsg.adatper.IndexFragmentAdapter;
import com.raltano.oqewrsg.bean.NoticeModel;
import com.raltano.oqewrsg.bean.SessionBean;
import com.raltano.oqewrsg.bean.events.SearchEvent;
import com.raltano.oqewrsg.bean.events.SmartGuideEvent;
import com.raltano.oqewrsg.bean.myinfo.Banner;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ConfigDataHelper;
import com.raltano.oqewrsg.util.GsonUtil;
import com.raltano.oqewrsg.util.PreferenceHelper;
import com.raltano.oqewrsg.util.StatusBarUtil;
import com.raltano.oqewrsg.util.UmengUtils;
import com.raltano.oqewrsg.widget.BitmapPagerIndicator;
import com.raltano.oqewrsg.widget.XCollapsingToolbarLayout;
import com.raltano.oqewrsg.widget.titleview.TextSizePagerTitleView;
import com.raltano.oqewrsg.widget.viewpager.NewAnimatBanner;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the filter icons and its own scrim listener, so
 * onScrimsStateChange runs whenever the collapsing toolbar shows or hides its content scrim.
 */
@RegisterEventBus
public class HomeFragmentNew extends BaseFragment implements View.OnClickListener, XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * One-shot flags. Once set, each stays true for the life of this fragment instance, so the
     * deferred post, the banner adapter setup and the notice request each run at most once.
     */
    private boolean hasPostedDeferredFirstVisibleTasks = false;
    private boolean hasInitializedTopBannerViewPager = false;
    private boolean hasRequestedTvData = false;

    private TextView mTvEnvironment;
    private ImageView mIvVideoHintType;
    private ImageView mIvAudioHintType;
    private ImageView mImgvRught;
    private ImageView mIvScreenTab;
    private ImageView ivRankingList;
    boolean smartGuidePosted = false;
    private ConstraintLayout mClRoot;
    private View statusBarView;
    private LinearLayout mLlTool;
    private LinearLayout mLlToolAudit;
    private RelativeLayout mllChatRoomList;
    private View mViewChatRoomList;
    private View mViewReward;
    private View mViewEmptyBanner;
    private RelativeLayout mllReward;
    private BannerViewPager<Banner> mBannerViewPager;
    private ShapeLinearLayout mLlSetPermission;

    /**
     * 当前滚动的view tab
     */
    private MagicIndicator magicIndicator;
    /**
     * 顶部收起
     */
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private ViewPager mViewPager;
    private ConstraintLayout mClHeaderContent;
    private IndexFragmentAdapter mHomeAdapter;
    /**
     * 获取服务端的tab 频道
     */
    private HPNewestFragmentV1  tabFragment1;
    private HPNewestFragmentV1  tabFragment2;
    private HPNewestFragmentV1  tabFragment3;
    private HPNewestFragmentV1  tabFragment4;
    private HPNewestFragmentV1  tabFragment5;
    private HPNewestFragmentV1  tabFragment6;
    private HPNewestFragmentV1 sameCityFragment;
    private List<HPNewestFragmentV1> fragmentList;
    /**
     * Index of the selected tab. It is kept in step with the ViewPager by setCurrentItem and
     * onPageSelected, and gotoTop and onResume use it.
     */
    private int currentPos;
    private ConstraintLayout mClTool;
    /**
     * Set only by showAnimation, to the wall-clock time when the refresh spin started.
     */
    private long mLatestRefreshTime;
    private ImageView ivCLose;
    private ShapeTextView stvSet;

    private NewAnimatBanner animatBanner;
    private ShapeRelativeLayout srlNab;
    private ShapeTextView stvTime;
    private TextView tvWallTutorial;


    /**
     * Picks the two matching-call hint icons from the role code. For "1", both icons are the
     * free-call ones. For "7", video uses the special-call icon and audio the free one. Any other
     * value, null included, uses the special-call icons for both.
     */
    public void showCallCardHint(String roleType) {
        if ("1".equals(roleType)) {
            mIvVideoHintType.setImageResource(R.mipmap.ic_home_top_menu_match_video_free_call);
            mIvAudioHintType.setImageResource(R.mipmap.ic_home_top_menu_match_audio_free_call);
        } else if ("7".equals(roleType)) {
            mIvVideoHintType.setImageResource(R.mipmap.ic_home_top_menu_match_video_special_call);
            mIvAudioHintType.setImageResource(R.mipmap.ic_home_top_menu_match_audio_free_call);
        } else {
            mIvVideoHintType.setImageResource(R.mipmap.ic_home_top_menu_match_video_special_call);
            mIvAudioHintType.setImageResource(R.mipmap.ic_home_top_menu_match_audio_special_call);
        }
    }



    /**
     * 首页tab指示器
     */
    private String[] mTitles;
    /**
     * 指示器的标题集合
     */
    private List<String> mDataList = new ArrayList<>();
    /** The scrim state last reported to onScrimsStateChange. */
    private boolean scrimsShown;
    /**
     * Only index 0 of the tab titles is ever replaced, by onResume. The rest stay in the order
     * they came from the cached tab list.
     */
    private boolean matchviewVisible;
    private int clickedNum = 0;
    private static final int DEFAULT_INTERVAL = 1000 * 180;
    private boolean auto = true;
    private TextView tvGuess;
    /**
     * Reused event object. resetSearchForCurrentPage changes it in place on every page change
     * instead of making a new one.
     */
    SearchEvent pendingSearchEvent = new SearchEvent(false);
    private ShapeLinearLayout sllScreen;
    private long mSearchInputStringLastTime = 0;
    /**
     * Collects every notice list that requestTv gets back. The whole accumulated list is handed to
     * the carousel each time.
     */
    private List<Object> dynamicTvBeanList = new ArrayList<>();



    public HomeFragmentNew() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initFragments, because initFragments uses mViewPager and
        // magicIndicator, which only initView looks up.
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        initView(view);
        initFragments();
        StatusBarUtil.setCustomStatusBar(getActivity(), statusBarView);
        return view;
    }


    /**
     * Creates the banner adapter at most once, then fills it. The flag is set before refreshBanner
     * is called. That call re-enters this method and returns at the guard, so the recursion stops
     * after one level. On the first call the banner data is therefore loaded by the nested
     * refreshBanner and then again by the caller if the caller was refreshBanner.
     */
    private void ensureTopBannerViewPagerInitialized() {
        if (hasInitializedTopBannerViewPager || mBannerViewPager == null) {
            return;
        }
        hasInitializedTopBannerViewPager = true;
        mBannerViewPager.registerLifecycleObserver(getLifecycle())
                .setAdapter(new BannerImageAdapter(getActivity()))
                .create();
        refreshBanner();
    }

    /**
     * Turns the cached tab JSON into title entries and child fragments. Each of the first six
     * entries becomes its own title and fragment with that entry's type and title; later entries
     * are left out. When the cache parses to null or an empty list, a single tab titled "推荐" with
     * type "1" is used, so fragmentList and mDataList always hold at least one item afterwards.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        List<SessionBean.tabItemBean> tabBeans = GsonUtil.INSTANCE.toList(PreferenceHelper.getInstance().getIndexTab(), SessionBean.tabItemBean.class);
        if (tabBeans != null && tabBeans.size() > 0) {
            for (int i = 0; i < tabBeans.size() && i < 6; i++) {
                mDataList.add(tabBeans.get(i).getTitle());
                if (i == 0) {
                    tabFragment1 = new HPNewestFragmentV1();
                    tabFragment1.setTYPE(tabBeans.get(i).getType());
                    tabFragment1.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment1);
                } else if (i == 1) {
                    tabFragment2 = new HPNewestFragmentV1();
                    tabFragment2.setTYPE(tabBeans.get(i).getType());
                    tabFragment2.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment2);
                } else if (i == 2) {
                    tabFragment3 = new HPNewestFragmentV1();
                    tabFragment3.setTYPE(tabBeans.get(i).getType());
                    tabFragment3.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment3);
                } else if (i == 3) {
                    tabFragment4 = new HPNewestFragmentV1();
                    tabFragment4.setTYPE(tabBeans.get(i).getType());
                    tabFragment4.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment4);
                }else if (i == 4) {
                    tabFragment5 = new HPNewestFragmentV1();
                    tabFragment5.setTYPE(tabBeans.get(i).getType());
                    tabFragment5.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment5);
                }else if (i == 5) {
                    tabFragment6 = new HPNewestFragmentV1();
                    tabFragment6.setTYPE(tabBeans.get(i).getType());
                    tabFragment6.setTYPE_NAME(tabBeans.get(i).getTitle());
                    fragmentList.add(tabFragment6);
                }
            }
        } else {
            mDataList.add("推荐");
            tabFragment1 = new HPNewestFragmentV1();
            tabFragment1.setTYPE("1");
            tabFragment1.setTYPE_NAME("推荐");
            fragmentList.add(tabFragment1);
        }
        // The first tab's first request starts from the saved filter, as the badge shows it.
        fragmentList.get(0).searchEvent(MMKVUtils.INSTANCE().getString(Constants.userDiff() + "筛选状态", ""));

        mHomeAdapter = new IndexFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mHomeAdapter);
        // Keeps every tab page alive so that the visibility calls made in onPageSelected always
        // reach a created fragment. For example, 4 tabs give a limit of 3. With a single tab this
        // passes 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        initMagicIndicator();
        // setDefaultTab runs before the page-change listener is added below. So the first page's
        // shown state is set directly and does not come from onPageSelected.
        setDefaultTab();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentPos before the search reset and the fragment loop, both of which
                // depend on the selected page.
                currentPos = position;
                resetSearchForCurrentPage();
                AppLog.e("onPageScrolled", "position" + position);
                // Child fragments are never told about tab switches by the ViewPager itself, so
                // each page is told here. The selected one is shown and scrolled to the top, and
                // every other page is hidden and its animation stopped. Null slots are skipped.
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        if (i == position) {
                            fragmentList.get(i).onHiddenChanged(false);
                            fragmentList.get(i).setCurrentPageShow(true);
                            fragmentList.get(i).gotoTop();
                        } else {
                            fragmentList.get(i).onHiddenChanged(true);
                            fragmentList.get(i).setCurrentPageShow(false);
                            fragmentList.get(i).stopAnimation();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Builds a fresh navigator from the current mDataList. Each title view is 18 sp with the same
     * color in both states, so the bitmap indicator is the only mark of the selected tab. Tapping
     * a title moves the ViewPager, and ViewPagerHelper.bind moves the indicator in return.
     * onResume calls this again after the title list is replaced.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads the field each time, so a list put in by onResume is picked up by the new
                // navigator.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                TextSizePagerTitleView simplePagerTitleView = new TextSizePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.text_33));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_33));
                simplePagerTitleView.setNormalTextSize(18);
                simplePagerTitleView.setSelectedTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new BitmapPagerIndicator(context, ImageUtils.getBitmap(R.mipmap.ic_indicator));
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Stores the index before moving the pager. Callers outside this fragment can then switch tabs
     * and have gotoTop act on the new tab even before onPageSelected fires.
     */
    public void setCurrentItem(int tab) {
        currentPos = tab;
        mViewPager.setCurrentItem(currentPos);
    }


    /**
     * Binds the notice carousel and its help link. The link opens an H5 page whose address is the
     * current API base URL plus a fixed path, so it follows whichever environment is in use. Each
     * carousel item is as wide as the screen less dip2px(50) and as tall as dip2px(58).
     */
    private void initTvBanner(View vView){
        srlNab = vView.findViewById(R.id.rl_nab);
        animatBanner = vView.findViewById(R.id.nab_tv);
        stvTime = vView.findViewById(R.id.stv_time);
        tvWallTutorial = vView.findViewById(R.id.tv_wall_tutorial);
        tvWallTutorial.setOnClickListener(v -> {
            UserBehaviorHelper.recordClick("首页","电视墙","如何上电视");
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "如何上电视");
            bundle.putString("WEB_VIEW_URL", AsyncHttpHelper.mBaseUrl + "/app/h5/active/show_gift_setting.php");
            ApplicationUtil.openH5Activity(getActivity(),bundle,true);
        });

        animatBanner.setContentView(R.layout.item_dynamic_tv);
        animatBanner.setTimeView(stvTime);
        //轮播展示类型
        animatBanner.setType(0);
        //自动轮播
        animatBanner.setAutoPlay(true);
        //横间轮播隔间
        animatBanner.setPageMargin(0);
        animatBanner.setScalingRatio(0);
        //轮播每张方块的宽高
        animatBanner.setImgSize(ApplicationUtil.getScreenWidth(getContext())-ApplicationUtil.dip2px(50)
                , ApplicationUtil.dip2px(58));
    }

    private void initView(View convertView) {
        mClRoot = convertView.findViewById(R.id.cl_root);
        statusBarView = convertView.findViewById(R.id.status_bar_view);
        mCollapsingToolbarLayout = convertView.findViewById(R.id.ctl_home_bar);
        mClTool = convertView.findViewById(R.id.cl_tool);
        mLlTool = convertView.findViewById(R.id.ll_tool);
        mLlToolAudit = convertView.findViewById(R.id.ll_tool_audit);
        // In the audit environment the alternate toolbar layout is shown instead. Its two call
        // buttons are wired to the same matchingCall handlers further down.
        if (!Constants.AuditEnv.AUDIT()) {
            mLlTool.setVisibility(View.VISIBLE);
            mLlToolAudit.setVisibility(View.GONE);
        } else {
            mLlTool.setVisibility(View.GONE);
            mLlToolAudit.setVisibility(View.VISIBLE);
        }
        mIvVideoHintType = convertView.findViewById(R.id.iv_video_hint_type);
        mIvAudioHintType = convertView.findViewById(R.id.iv_audio_hint_type);

        mViewChatRoomList = convertView.findViewById(R.id.view_chat_room_list);
        mllChatRoomList = convertView.findViewById(R.id.ll_chat_room_list);

        mViewReward = convertView.findViewById(R.id.view_reward);
        mllReward = convertView.findViewById(R.id.ll_reward);
        mTvEnvironment = convertView.findViewById(R.id.tv_environment);

        // Shows a label only when the base URL equals apiDev or apiTest. It is hidden for apiNew
        // and for any other value.
        if (AsyncHttpHelper.mBaseUrl.equals(AsyncHttpHelper.apiNew)) {
            mTvEnvironment.setVisibility(View.GONE);
        } else if (AsyncHttpHelper.mBaseUrl.equals(AsyncHttpHelper.apiDev)) {
            mTvEnvironment.setVisibility(View.VISIBLE);
            mTvEnvironment.setText("预发布环境");
        } else if (AsyncHttpHelper.mBaseUrl.equals(AsyncHttpHelper.apiTest)) {
            mTvEnvironment.setVisibility(View.VISIBLE);
            mTvEnvironment.setText("测试环境");
        } else {
            mTvEnvironment.setVisibility(View.GONE);
        }
        ivRankingList = convertView.findViewById(R.id.iv_ranking_list);

        mImgvRught = convertView.findViewById(R.id.imgv_home_right);
        mBannerViewPager = convertView.findViewById(R.id.banner_view_pager);
        mViewEmptyBanner = convertView.findViewById(R.id.view_empty_banner);
        magicIndicator = convertView.findViewById(R.id.ml_home);
        mViewPager = convertView.findViewById(R.id.home_viewPager);
        mClHeaderContent = convertView.findViewById(R.id.cl_header_content);
        mIvScreenTab = convertView.findViewById(R.id.imgv_home_right_tab);
        stvSet = convertView.findViewById(R.id.stv_set);
        ivCLose = convertView.findViewById(R.id.iv_close);
        mLlSetPermission = convertView.findViewById(R.id.ll_set);

        ivRankingList.setOnClickListener(this);
        // The background and scrim color chosen here must match the color pair onScrimsStateChange
        // fades between. It is white for women and the fixed pink-toned color otherwise.
        if (AppUser.getInstance().isWoman()) {
            mClRoot.setBackgroundColor(ColorUtils.getColor(R.color.white));
            statusBarView.setBackgroundColor(ColorUtils.getColor(R.color.white));
            mCollapsingToolbarLayout.setContentScrimColor(ColorUtils.getColor(R.color.white));
        } else {
            mClRoot.setBackgroundResource(R.mipmap.bg_home_page);
            statusBarView.setBackgroundColor(Color.parseColor("#FBEAF0"));
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#FBEAF0"));
        }
        // In the audit environment the visibility of the ranking icon and the filter badge is not
        // set here, so the layout defaults apply.
        if (!Constants.AuditEnv.AUDIT()) {
            if (AppUser.getInstance().isWoman() && !TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getGoddess_rank())) {
                ivRankingList.setVisibility(View.VISIBLE);
            } else {
                ivRankingList.setVisibility(View.GONE);
            }
        }
        mImgvRught.setOnClickListener(this);
        mIvScreenTab.setOnClickListener(this);
        mCollapsingToolbarLayout.setOnScrimsListener(this);

        sllScreen = convertView.findViewById(R.id.sll_screen);
        if (!Constants.AuditEnv.AUDIT()) {
            // The filter badge shows while a filter state is saved under the per-user key
            // (Constants.userDiff() plus the filter key). Null and empty both count as no filter.
            if (!TextUtils.isEmpty(MMKVUtils.INSTANCE().getString(Constants.userDiff() + "筛选状态", null))) {
                sllScreen.setVisibility(View.VISIBLE);
            } else {
                sllScreen.setVisibility(View.GONE);
            }
        }

        // Clears the saved filter, hides the badge and sends an empty search to the first tab
        // only, whichever tab is showing.
        sllScreen.setOnClickListener(v -> {
            // 取消筛选状态恢复默认
            UserBehaviorHelper.recordClick("首页", "筛选", "筛选中");
            MMKVUtils.INSTANCE().put(Constants.userDiff() + "筛选状态", (String) null);
            sllScreen.setVisibility(View.GONE);
            fragmentList.get(0).searchEvent("");
        });

        ivCLose.setOnClickListener(v -> {
            UserBehaviorHelper.recordClick("首页", "提醒接听率提示", "关闭");
            // Looks up the same ll_set view that mLlSetPermission holds and hides it only for this
            // view's lifetime. Nothing is saved, so refreshIndexOption can show it again.
            convertView.findViewById(R.id.ll_set).setVisibility(View.GONE);
        });
        stvSet.setOnClickListener(v -> {
            UserBehaviorHelper.recordClick("首页", "提醒接听率提示", "去设置");
            ApplicationUtil.jumpToActivity(getContext(), PermissionSettingsActivity.class, null);
        });
        convertView.findViewById(R.id.ll_video).setOnClickListener(v -> matchingCall(true));
        convertView.findViewById(R.id.ll_audio).setOnClickListener(v -> matchingCall(false));
        convertView.findViewById(R.id.ll_video_audit).setOnClickListener(v -> matchingCall(true));
        convertView.findViewById(R.id.ll_audio_audit).setOnClickListener(v -> matchingCall(false));

        mllChatRoomList.setOnClickListener(v -> {
            UserBehaviorHelper.recordClick(pageName, "顶部", "ai");
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "任务系统");
            bundle.putString("WEB_VIEW_URL", "https://digital-human.example:8765/call_page.html");
            ApplicationUtil.openH5Activity(getActivity(),bundle,true);
        });
        mllReward.setOnClickListener(v -> {
            UserBehaviorHelper.recordClick(pageName, "顶部", "我的任务");
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "任务系统");
            bundle.putString("WEB_VIEW_URL", Constants.H5_MISSION);
            ApplicationUtil.openH5Activity(getActivity(),bundle);
        });


    }

    /**
     * Nothing happens unless the video permission request comes back granted. Women whose
     * face-auth flag is not "1" are shown the auth dialog with a message for the call type.
     * Everyone else starts MatchingActivity with mode 1 for video or 2 for audio.
     */
    private void matchingCall(boolean isVideo) {
        UserBehaviorHelper.recordClick("首页", "匹配", isVideo ? "视频匹配" : "语音匹配");
        PermissionUtil.INSTANCE.requestVideoPermission(getActivity(), isGranted -> {
            if (isGranted) {
                UmengUtils.sendClickHeartMatching(1);
                if (AppUser.getInstance().isWoman() && !"1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                   CommonDialogUtils.showAuthDialog(getActivity(), isVideo ? "进行视频速配需要先进行真人认证" : "进行语音速配需要先进行真人认证", null);
                } else {
                    MatchingActivity.start(getActivity(), isVideo ? 1 : 2);
                }
            }
        });
    }

    /**
     * 设置导航滑动位置
     */
    private void setDefaultTab() {
        // Goes through setCurrentItem so that currentPos is reset to 0 together with the pager.
        setCurrentItem(0);
        // The size check guards index access in case fragmentList were empty. initFragments always
        // adds at least one fragment.
        if (fragmentList != null && fragmentList.size() > currentPos) {
            fragmentList.get(currentPos).setCurrentPageShow(true);
        }
    }

    public void hideHead() {
        mClHeaderContent.setVisibility(View.GONE);
    }

    public void showHead() {
        mClHeaderContent.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls only the tab at currentPos. The bounds check keeps a stale index from throwing.
     */
    public void gotoTop() {
        if (fragmentList != null && fragmentList.size() > currentPos) {
            fragmentList.get(currentPos).gotoTop();
        }
    }

    /**
     * Entry point for the host to start the deferred banner setup. Until it is called,
     * refreshBanner returns without doing anything.
     */
    public void onHostStartupFirstVisible() {
        postDeferredFirstVisibleTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel is only bound by initTvBanner, so it may be null here, and the start is
        // skipped then. onPause pauses it again.
        if (animatBanner != null) {
            animatBanner.startPlay();
        }

        // Copy of the titles taken before any change. Its first element is dropped and the rest
        // are appended after the new first title. For example, ["推荐","同城"] with the
        // personalised-push setting off becomes ["精选","同城"].
        List<String> dmDataList = new ArrayList<>();
        dmDataList.addAll(mDataList);

            // The setting defaults to true when it was never stored, so a new user keeps "推荐". The
            // contains checks make the swap happen only when the title does not match the setting,
            // so an ordinary resume does nothing. remove(0) depends on mDataList never being
            // empty, which initFragments ensures.
            if (!MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "个性化推送", true)) {
                if (!mDataList.contains("精选")) {
                    mDataList = new ArrayList<>();
                    mDataList.add("精选");
                    dmDataList.remove(0);
                    mDataList.addAll(dmDataList);
                    initMagicIndicator();
                    // A rebuilt navigator starts with no selection, so the indicator is moved back
                    // to the current tab.
                    if (magicIndicator != null) {
                        magicIndicator.onPageSelected(currentPos);
                    }
                }
            } else {
                if (!mDataList.contains("推荐")) {
                    mDataList = new ArrayList<>();
                    mDataList.add("推荐");
                    dmDataList.remove(0);
                    mDataList.addAll(dmDataList);
                    initMagicIndicator();
                    if (magicIndicator != null) {
                        magicIndicator.onPageSelected(currentPos);
                    }
                }
            }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (animatBanner != null) {
            animatBanner.onPause();
        }
    }



    @Override
    public void onClick(View view) {
        // Both filter icons, in the header and in the tab row, lead to SearchActivity.
        switch (view.getId()) {
            case R.id.imgv_home_right_tab:
            case R.id.imgv_home_right:
                // 筛选
                UserBehaviorHelper.recordClick("首页", "筛选", "去筛选");
                ApplicationUtil.jumpToActivity(getContext(),SearchActivity.class,null);
                break;
            default:
                break;
        }
    }



    public void refreshBanner() {
        // Returns until the banner has been set up or its deferred setup has been posted. Calls
        // made before the host's first-visible signal are dropped, not queued. Once the post has
        // been made, a call that arrives before it runs does the setup early.
        if (!hasInitializedTopBannerViewPager && !hasPostedDeferredFirstVisibleTasks) {
            return;
        }
        ensureTopBannerViewPagerInitialized();
        if (mBannerViewPager != null) {
            // Shows the banner when the activity banner list from the common info is non-empty.
            // Otherwise it shows the empty placeholder, so exactly one of the two is visible.
            if (AppUser.getInstance().getCommonInfo().getActivity_banner() != null && !AppUser.getInstance().getCommonInfo().getActivity_banner().isEmpty()) {
                List<Banner> list = AppUser.getInstance().getCommonInfo().getActivity_banner();
                mBannerViewPager.refreshData(list);
                mBannerViewPager.setVisibility(View.VISIBLE);
                mViewEmptyBanner.setVisibility(View.GONE);
            } else {
                mBannerViewPager.setVisibility(View.GONE);
                mViewEmptyBanner.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Shows header items that depend on the user and config. The permission prompt is shown for
     * women outside the audit environment. The chat-room entry needs the init param's switch to be
     * "1", and a null init param leaves it hidden. The reward entry is shown outside the audit
     * environment. These calls only make views visible and never hide them. The smart-guide event
     * is posted only on the first call for this fragment instance.
     */
    public void refreshIndexOption() {
        if (AppUser.getInstance().isWoman() && !Constants.AuditEnv.AUDIT()) {
             mLlSetPermission.setVisibility(View.VISIBLE);
        }
        mClTool.setVisibility(View.VISIBLE);
        if (!Constants.AuditEnv.AUDIT()) {
            if (ConfigDataHelper.getInstance().getConfigDataBean().getInitParam() != null && "1".equals(ConfigDataHelper.getInstance().getConfigDataBean().getInitParam().getChatRoomFuncSwitch())) {
                mViewChatRoomList.setVisibility(View.VISIBLE);
                mllChatRoomList.setVisibility(View.VISIBLE);
            }
        }
        if (!Constants.AuditEnv.AUDIT()) {
            mViewReward.setVisibility(View.VISIBLE);
            mllReward.setVisibility(View.VISIBLE);
        }
        if (!smartGuidePosted) {
            SmartGuideEvent event = new SmartGuideEvent();
            event.setVideo(true);
            event.setType(1);
            event.setSmart(SmartGuideEvent.Smart.MAIN);
            EventBus.getDefault().post(event);
            smartGuidePosted = true;
        }
    }

    /**
     * Requests the notice list once. Only a success with code 200 and data.result equal to 1 is
     * used. An empty or unparsable msg array leaves the carousel as it was, and a JSON error is
     * printed and otherwise ignored. A failed request still sets the flag, so it is not retried.
     */
    private void requestTv() {
        if (hasRequestedTvData) {
            return;
        }
        hasRequestedTvData = true;
        AppAsyncHttpHelper.httpsGet("/app/v1/index/gift_show.php", new AsyncHttpHelper.RequestParams(), new AsyncHttpHelper.OnHttpListener<JSONObject>() {

            @Override
            public void onHttpListener(boolean success, JSONObject json) {
                if (success && json.optInt("code") == 200) {
                    try {
                        JSONObject data = json.getJSONObject("data");
                        int result = data.getInt("result");
                        if (result == 1) {
                            JSONArray msgArray = data.getJSONArray("msg");
                            List<NoticeModel> notices = GsonUtil.INSTANCE.toList(msgArray.toString(), NoticeModel.class);
                            if (notices != null && notices.size() > 0) {
                                dynamicTvBeanList.addAll(notices);
                                animatBanner.setImagesToBanner(dynamicTvBeanList);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posting to the root view delays banner setup until after the current message on the main
     * thread, normally after the first layout pass. It returns if the views are not yet bound, and
     * the flag is not set then, so a later call can still post.
     */
    private void postDeferredFirstVisibleTasks() {
        if (hasPostedDeferredFirstVisibleTasks || mClRoot == null) {
            return;
        }
        hasPostedDeferredFirstVisibleTasks = true;
        mClRoot.post(() -> ensureTopBannerViewPagerInitialized());
    }

    /**
     * Runs on the main thread. The search text always goes to the first tab. The badge tracks
     * whether the text is non-empty, except in the audit environment. The event is removed from
     * EventBus's sticky store so it is not delivered again to a later subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent contentEvent) {
        if (!Constants.AuditEnv.AUDIT()) {
            if (StringUtils.isNotEmpty(contentEvent.getSearchStr())) {
                sllScreen.setVisibility(View.VISIBLE);
            } else {
                sllScreen.setVisibility(View.GONE);
            }
        }
        fragmentList.get(0).searchEvent(contentEvent.getSearchStr());
        EventBus.getDefault().removeStickyEvent(contentEvent);
    }

    void resetSearchForCurrentPage() {
        pendingSearchEvent.setShow(false);
        // The page number is the pager index plus one, as a string. The third tab, at index 2,
        // gives "3".
        pendingSearchEvent.setSearchStr("", String.valueOf(mViewPager.getCurrentItem() + 1));
    }

    /**
     * Same rule as in initView: the ranking icon is shown only for women with a non-empty goddess
     * rank, and it is left alone in the audit environment or before views are bound.
     */
    public void refreshRankingList() {
        if (ivRankingList != null && !Constants.AuditEnv.AUDIT()) {
            if (AppUser.getInstance().isWoman() && !TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getGoddess_rank())) {
                ivRankingList.setVisibility(View.VISIBLE);
            } else {
                ivRankingList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops further clicks on the filter icon while the loading rotation plays. Nothing in the
     * code shown makes it clickable again.
     */
    private void showAnimation() {
        mLatestRefreshTime = System.currentTimeMillis();
        mImgvRught.setClickable(false);
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_loading);
        operatingAnim.setInterpolator(new LinearInterpolator());
        mImgvRught.startAnimation(operatingAnim);
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        scrimsShown = shown;
        // With dur at 0, the final opaque color is posted for the next main-thread turn rather
        // than after the 400 ms fade.
        int dur = 0;
        if (AppUser.getInstance().isWoman()) {
            if (shown) {
                // The alpha byte goes from 00 to FF while RGB stays the same, so ArgbEvaluator
                // gives a plain fade-in of one color. The background goes through the view's
                // setBackgroundColor.
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(mClHeaderContent, "backgroundColor", Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"));
                valueAnimator.setEvaluator(new ArgbEvaluator());//ArgbEvaluator是针对于属性动画ObjectAnimator颜色操作的一个估值计算器
                valueAnimator.setDuration(400);
                valueAnimator.start();
                // 由于渐变过度结束后会恢复成0%透明，故这里直接设为不透明
                mClHeaderContent.postDelayed(() -> mClHeaderContent.setBackgroundColor(Color.parseColor("#FFFFFFFF")), dur);
            } else {
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(mClHeaderContent, "backgroundColor", Color.parseColor("#FFFFFFFF"), Color.parseColor("#00FFFFFF"));
                valueAnimator.setEvaluator(new ArgbEvaluator());//ArgbEvaluator是针对于属性动画ObjectAnimator颜色操作的一个估值计算器
                valueAnimator.setDuration(400);
                valueAnimator.start();
                // On hide, the final transparent color is applied after 400 ms, the length of the
                // fade.
                mClHeaderContent.postDelayed(() -> mClHeaderContent.setBackgroundColor(Color.parseColor("#00FFFFFF")), 400);
            }
        } else {
            if (shown) {
                // For men the same fade is used with the color set in initView, so the header
                // matches the status bar and scrim.
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(mClHeaderContent, "backgroundColor", Color.parseColor("#00FBEAF0"), Color.parseColor("#FFFBEAF0"));
                valueAnimator.setEvaluator(new ArgbEvaluator());//ArgbEvaluator是针对于属性动画ObjectAnimator颜色操作的一个估值计算器
                valueAnimator.setDuration(400);
                valueAnimator.start();
                // 由于渐变过度结束后会恢复成0%透明，故这里直接设为不透明
                mClHeaderContent.postDelayed(() -> mClHeaderContent.setBackgroundColor(Color.parseColor("#FFFBEAF0")), dur);
            } else {
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(mClHeaderContent, "backgroundColor", Color.parseColor("#FFFBEAF0"), Color.parseColor("#00FBEAF0"));
                valueAnimator.setEvaluator(new ArgbEvaluator());//ArgbEvaluator是针对于属性动画ObjectAnimator颜色操作的一个估值计算器
                valueAnimator.setDuration(400);
                valueAnimator.start();
                mClHeaderContent.postDelayed(() -> mClHeaderContent.setBackgroundColor(Color.parseColor("#00FBEAF0")), 400);
            }
        }
        // 使用Alpha动画控制透明度
        AlphaAnimation animation;
        // Fades the status bar view in when the scrim shows and out when it hides, over the same
        // 400 ms as the header.
        if (shown) {
            animation = new AlphaAnimation(0, 1);
        } else {
            animation = new AlphaAnimation(1, 0);
        }
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        statusBarView.startAnimation(animation);

        // 由于渐变过度结束后会恢复成0%透明，故这里直接设为对应透明度
        statusBarView.postDelayed(() -> {
            // The AlphaAnimation does not change the view's stored alpha, so the end state is set
            // here. On show it is set after dur (0 ms). On hide it is set after 300 ms, while the
            // 400 ms animation is still running; a show within those 300 ms keeps it at 1.
            statusBarView.setAlpha(scrimsShown ? 1 : 0);
        }, shown ? dur : 300);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the carousel when the fragment is destroyed. It is skipped if the carousel was
     * never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(animatBanner != null){
            animatBanner.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Passes a single notice to the carousel. Nothing happens if initTvBanner has not bound it.
     */
    public void setData(NoticeModel notice){
        if(animatBanner != null){
            animatBanner.setData(notice);
        }
    }


}
