/*
 * Shows a slide-up gift panel whose single ViewPager holds every gift page first, then the
 * backpack pages or one empty-hint page, with eight items per four-column GridView page. A tap on
 * a grid, a page change or a tab tap all end in notifySelected. That method clears every grid's
 * highlight, marks one cell and records either a gift index or a backpack index, then restyles the
 * send button, price row and quantity menu for that side. Data arrives through initData, which may
 * fetch backpack cards over HTTP before setAdapter builds the pages, and refreshBackpack later
 * rebuilds only the backpack pages. Send, want, charge, VIP and card-use taps are forwarded to the
 * onActionListener given to setOnItemClickListener. While the quantity menu is open, the first tap
 * on most controls only closes it.
 */
package com.raltano.oqewrsg.present.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.AudioChatViewActivity;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.VideoChatViewActivity;
import com.raltano.oqewrsg.bean.BackpackCardBean;
import com.raltano.oqewrsg.bean.BackpackGiftModel;
import com.raltano.oqewrsg.present.adapter.EightAdapter;
import com.raltano.oqewrsg.present.adapter.PresentAdapter;
import com.raltano.oqewrsg.present.adapter.PresentPanelBackpackAdapter;
import com.raltano.oqewrsg.present.adapter.VpAdapter;
import com.raltano.oqewrsg.present.bean.Present;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.ButtonUtils;
import com.raltano.oqewrsg.util.GsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the one click listener for tabs, buttons, blank areas and quantity options; onClick
 * dispatches on the view id.
 */
public class PresentPanel extends FrameLayout implements View.OnClickListener {

    /**
     * Only handed to EightAdapter; initView always picks MALE, and nothing in this class
     * changes it afterwards.
     */
    public enum UserMode {
        MALE,
        FEMALE
    }

    private UserMode mUserMode;
    private LinearLayout mLayoutPanel;
    private ViewPager mViewPager;
    private LinearLayout mLayoutOvals;
    private TextView mTvBalance;
    private LinearLayout mLayoutMenu;
    private TextView mTextViewMenuNum;
    private ImageView mImageViewArrow;
    private AnimatorSet mAnimatorSetIn;
    private ObjectAnimator mAnimatorIn;
    private AnimatorSet mAnimatorSetOut;
    private Animation mAnimationOut;

    /**
     * Page indicator dots in page order, dot i standing for ViewPager page i; when there are fewer
     * than two pages the row is not rebuilt and keeps whatever dots it had before.
     */
    private List<View> mViewOvals = new ArrayList<>();
    /**
     * Pages fed to the ViewPager: indices below giftPageSize are gift GridViews, the rest are
     * backpack GridViews or a single non-grid empty-hint view; page indices given to
     * notifySelected index straight into this list.
     */
    private List<View> mGridViews;
    private VpAdapter mGridViewsAdapter;
    /**
     * Absolute index of the selected gift in mAdapter.getList(), computed as page * 8 + cell; it
     * is -1 while a backpack card is selected, and setAdapter sets it to 0 so the first gift is
     * the default.
     */
    private int mCurAbsPos = -1;
    /**
     * Absolute index of the selected card in the merged backpack list; notifySelected sets it to
     * -1 whenever a gift is chosen, so after any selection at most one of the two indices is
     * non-negative.
     */
    private int mCurAbsPosBackpack = -1;
    /**
     * Last page reported by onPageSelected; reapplied when the ViewPager adapter is replaced so a
     * rebuild keeps the same page number.
     */
    private int mCurViewPagerIndex = 0;
    /**
     * Quantity picked from the menu, default 1; above 1, send and want pass a copy of the gift
     * carrying this count instead of the list item itself.
     */
    private int mCurMenuNum = 1;
    /**
     * Divisor used by getBigDecimal: with 100, an amount of 250 becomes 2.5.
     */
    private int mRatio = 100;
    private String mType;
    private PresentAdapter mAdapter;

    /**
     * Quantity option views; each is wired to onClick, which closes the menu and parses the view's
     * tag as an integer, so every option needs a numeric string tag.
     */
    private final int[] LIDS = {R.id.layout_1, R.id.layout_10, R.id.layout_66, R.id.layout_99, R.id.layout_188, R.id.layout_520, R.id.layout_1314};
    private final int[] TIDS = {R.id.tv_1, R.id.tv_10, R.id.tv_99, R.id.tv_99, R.id.tv_188, R.id.tv_520, R.id.tv_1314};


    private ShapeRelativeLayout srl_panel;//根部局
    private RelativeLayout rl_tab_gift;//tab 礼物
    private LinearLayout ll_tab_gift_line;//礼物标签下面的线
    private View view_tab_line;
    private RelativeLayout rl_tab_backpack;//tab 背包
    private TextView tv_tab_backpack;//tab 背包
    private TextView tv_tab_gift;//tab 礼物
    private LinearLayout ll_tab_backpack_line;//背包标签下面的线

    private LinearLayout sll_menu;//右下角菜单栏
    private TextView tv_present;//赠送按钮
    private RelativeLayout rl_gift_bottom;//底部相对布局
    private LinearLayout ll_preferential;//优惠布局
    private TextView tv_preferential;//优惠价格
    private ShapeTextView stv_free_video;//免费视频

    private TextView tv_want;//想要按钮
    private ConstraintLayout mClOpenVip;//开通vip的布局
    private TextView mTvOpenVipHint;//开通vip提示文本
    private View mViewOpenVipClick;//开通vip的点击区域
    /**
     * Set only in onPageSelected; true while a backpack page is showing, which routes the send
     * button to card handling instead of gift sending.
     */
    private boolean isBackpackPanel;//是否是背包列表

    public PresentPanel(Context context) {
        this(context, null);
    }

    public PresentPanel(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public PresentPanel(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // All three constructors end here, so initView runs however the panel is created.
        initView(context, attr);
    }


    private void initView(Context context, AttributeSet attr) {
        // This mode is passed unchanged to every gift EightAdapter.
        mUserMode = UserMode.MALE;
        // With attachToRoot true the inflated views become children of this FrameLayout, so the
        // findViewById calls below search the panel's own tree.
        LayoutInflater.from(context).inflate(R.layout.layout_present_panel_dark, this, true);
        srl_panel = findViewById(R.id.srl_panel);//根部局
        rl_tab_gift = findViewById(R.id.rl_tab_gift);//tab 礼物
        ll_tab_gift_line = findViewById(R.id.ll_tab_gift_line);//礼物标签下面的线
        view_tab_line = findViewById(R.id.view_tab_line);
        rl_tab_backpack = findViewById(R.id.rl_tab_backpack);//tab 背包
        tv_tab_backpack = findViewById(R.id.tv_tab_backpack);//tab 背包
        tv_tab_gift = findViewById(R.id.tv_tab_gift);//tab 礼物
        ll_tab_backpack_line = findViewById(R.id.ll_tab_backpack_line);//背包标签下面的线

        stv_free_video = findViewById(R.id.stv_free_video);//免费视频
        sll_menu = findViewById(R.id.sll_menu);//右下角菜单栏
        tv_want = findViewById(R.id.tv_want);//想要按钮
        tv_present = findViewById(R.id.tv_present);//赠送按钮
        rl_gift_bottom = findViewById(R.id.rl_gift_bottom);//底部相对布局
        ll_preferential = findViewById(R.id.ll_preferential);//优惠布局
        tv_preferential = findViewById(R.id.tv_preferential);//优惠价格

        mClOpenVip = findViewById(R.id.cl_open_vip);//开通vip的布局
        mTvOpenVipHint = findViewById(R.id.tv_open_vip_hint);//开通vip提示文本
        mViewOpenVipClick = findViewById(R.id.view_open_vip_click);//开通vip的点击区域

        // Hint text is read from MMKV storage under a fixed key and falls back to an empty string
        // when nothing was stored.
        mTvOpenVipHint.setText(MMKVUtils.INSTANCE().getString("开通VIP会员优惠提示", ""));

        // Setting even an empty listener makes the panel body clickable, so taps on it are
        // consumed there instead of falling through to the blank areas that close the panel or
        // menu.
        srl_panel.setOnClickListener(v -> {

        });
        rl_tab_gift.setOnClickListener(this);
        rl_tab_backpack.setOnClickListener(this);
        mViewOpenVipClick.setOnClickListener(this);

        // The panel starts hidden; only showPanel makes it visible again, with the slide-in
        // animation.
        setVisibility(GONE);

        // A nobility flag of "1" or a female account hides the VIP upsell block, which also takes
        // its click area out of reach.
        if ("1".equals(AppUser.getInstance().getUserInfo().getNoble()) || AppUser.getInstance().isWoman()) {
            //如果是贵族或者是女性隐藏开通vip的布局
            findViewById(R.id.cl_open_vip).setVisibility(View.GONE);
        }
    }


    /**
     * Android calls this only after the panel is inflated from XML; the ViewPager, dot row,
     * balance text, quantity menu and arrow are bound here, so code that builds the panel without
     * XML leaves them null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLayoutPanel = findViewById(R.id.layout_panel);
        mViewPager = findViewById(R.id.vp);
        mLayoutOvals = findViewById(R.id.layout_ovals);
        mTvBalance = findViewById(R.id.tv_balance);
        mLayoutMenu = findViewById(R.id.layout_menu);
        mTextViewMenuNum = findViewById(R.id.tv_menu_num);
        mImageViewArrow = findViewById(R.id.iv_arrow);

        findViewById(R.id.iv_charge).setOnClickListener(this);
        findViewById(R.id.tv_want).setOnClickListener(this);
        findViewById(R.id.tv_present).setOnClickListener(this);
        findViewById(R.id.layout_blank_0).setOnClickListener(this);
        findViewById(R.id.sll_menu).setOnClickListener(this);
        findViewById(R.id.layout_blank_1).setOnClickListener(this);
        findViewById(R.id.layout_blank_2).setOnClickListener(this);

        // Every quantity option shares onClick; see LIDS for the tag each one must carry.
        for (int lid : LIDS) {
            findViewById(lid).setOnClickListener(this);
        }

        // Writes the default quantity 1 into the menu label now that the label has been found.
        setNum(mCurMenuNum);

        // Balance comes from the cached user profile; an empty value counts as 0 so changeView
        // still gets a width, while a non-empty value must be a plain integer string for parseInt.
        int mine;
        if (StringUtils.isNotEmpty(AppUser.getInstance().getUserInfo().getCall_gold())) {
            mine = Integer.parseInt(AppUser.getInstance().getUserInfo().getCall_gold());
        } else {
            mine = 0;
        }
        // The raw cached string is shown as is, so an empty value leaves the label empty while the
        // width is sized for 0.
        mTvBalance.setText(AppUser.getInstance().getUserInfo().getCall_gold());
        changeView(mine);
    }


    /**
     * Callbacks for the actions the panel hands to its host. The first argument of onPresent is 0
     * for a send from the gift pages and 1 for a backpack send: a free-gift card, or any card from
     * a non-male account, which passes a null Present.
     */
    public interface onActionListener {
        void onPresent(int type, Present p);

        void onWant(Present p);

        void onCharge();


        void onShowStart();

        void onHideEnd();

        //卡片使用
        void onClickCallCardUse(String id);

        //语音卡片使用
        void onClickAudioCallCardUse(String id);

        void onClickWxCardUse(String id);

        void onClickHiCardUse(String id);

        void onClickFreeGiftCardUse(String id);

        void onClickFreeGiftUse(String id, Present p);

        void onClickChatCardUse(String id);


        void onClickEveChatCardUse(String voucher_id, String enjoy_user_id, String usableNickname, String usableAvatar);

        //开通vip
        void onOpenVip();
    }


    /***************************************************************功能方法****************************************************************/
    public void hidePanel() {
        // While the quantity menu is open, the first call only slides the menu out; a second call
        // hides the panel.
        if (canHideMenu()) {
            return;
        }
        realHide();
    }

    //强制隐藏界面
    public void hidePanelForce() {
        // Skips the menu check and always runs the slide-out, leaving the quantity menu as it is.
        realHide();
    }

    public void setBalance(int mine) {
        // Shows the new balance and resizes the label; see changeView for the width steps.
        mTvBalance.setText(mine + "");
        changeView(mine);
    }

    //获取礼物播放特效url
    public String getEffectUrl(int gift_id) {
        // Linear search by id over the gift list; returns an empty string when the list is null or
        // no gift matches, and needs mAdapter already set by setAdapter.
        if (mAdapter.getList() != null) {
            for (Present present : mAdapter.getList()) {
                if (present.getId() == gift_id) {
                    return present.getEffect_url();
                }
            }
        }
        return "";
    }


    //刷新背包数据
    public void refreshBackpack() {
        // Re-fetches backpack cards and rebuilds only the backpack pages, keeping the gift pages
        // and giftPageSize from setAdapter; a failed request, a code other than 200, a missing
        // data object or a result other than 1 changes nothing.
        AppAsyncHttpHelper.httpsGet("/app/v1/my/backpack.php", null, (success, response) -> {
            if (!success) return;
            if (response.optInt("code") == 200) {
                if (response.optJSONObject("data") != null) {
                    if (response.optJSONObject("data").optInt("result") == 1) {
                        // card_list is read as a JSON string from data.msg and parsed into beans;
                        // the same list becomes both the backpack cards and the merged list that
                        // the grids and the send button read.
                        List<BackpackCardBean> card_list = GsonUtil.INSTANCE.toList(response.optJSONObject("data").optJSONObject("msg").optString("card_list"), BackpackCardBean.class);
                        mAdapter.setBackpackCards(card_list);
                        mAdapter.setMergeBackpackList(card_list);
                        boolean isHasFreeVideo = false;
                        boolean isHasFreeVoice = false;
                        if (card_list != null) {
                            // Only for male accounts outside audit mode: scans usable cards
                            // (can_use "1") for type "1" and type "7", marked in the comments as
                            // free video and free voice; the loop ends at the next usable card
                            // once both have been seen.
                            for (BackpackCardBean bean : card_list) {
                                //过滤掉审核状态的数据并且是男性  是否包含免费视频和免费语音
                                if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isMan())
                                    if ("1".equals(StringUtils.isEmptyReturn(bean.getCan_use()))) {
                                        if (isHasFreeVideo && isHasFreeVoice) {
                                            break;
                                        }
                                        if ("1".equals(StringUtils.isEmptyReturn(bean.getCard_type()))) {
                                            //有免费视频卡片
                                            isHasFreeVideo = true;
                                        } else if ("7".equals(StringUtils.isEmptyReturn(bean.getCard_type()))) {
                                            //有免费语音卡片
                                            isHasFreeVoice = true;
                                        }
                                    }
                            }
                        }
                        // Video wins when both kinds exist, so the badge reads free voice only
                        // when no usable video card was found; with neither, the badge is hidden.
                        if (isHasFreeVideo || isHasFreeVoice) {
                            if (isHasFreeVideo) {
                                stv_free_video.setText("免费视频");
                            } else {
                                stv_free_video.setText("免费语音");
                            }
                            stv_free_video.setVisibility(View.VISIBLE);
                        } else {
                            stv_free_video.setVisibility(View.GONE);
                        }
                        // Order matters: the page list is rebuilt first, then the dots are counted
                        // from it, then a new VpAdapter is built over it.
                        refreshGridView();
                        //刷新小圆点
                        refreshViewOvals();
                        // Only the backpack index is reset to 0; grid highlights and mCurAbsPos
                        // are untouched until the next notifySelected.
                        mCurAbsPosBackpack = 0;
                        // A fresh VpAdapter replaces the old one because pages were removed and
                        // appended; setCurrentItem then restores the last page number, and
                        // ViewPager clamps it to the last page when the backpack shrank.
                        mGridViewsAdapter = new VpAdapter(mGridViews);
                        mViewPager.setAdapter(mGridViewsAdapter);
                        mViewPager.setCurrentItem(mCurViewPagerIndex);
                    }
                }
            }
        });
    }


    /**
     * Entry point for binding data. Outside audit mode the backpack is fetched first and
     * setAdapter runs from the HTTP callback, so pages appear only after the response; in audit
     * mode pages are built at once from the backpack lists the adapter already holds.
     */
    public void initData(PresentAdapter adapter, String type) {
        if (!Constants.AuditEnv.AUDIT()) {
            requestBackpackGiftList(adapter, type);
        } else {
            setAdapter(adapter, type);
        }
    }

    /**
     * Page counts at eight items per page: pages 0 to giftPageSize - 1 are gifts, the rest
     * backpack. Example: 17 gifts give ceil(17 / 8) = 3 gift pages, so the first backpack page has
     * index 3.
     */
    private int giftPageSize, backPackSize;

    /**
     * Builds every page from the adapter; it must run before showPanel, the send and want taps or
     * getEffectUrl, which all read mAdapter.
     */
    public void setAdapter(PresentAdapter adapter, String type) {
        mAdapter = adapter;
        mType = type;
        // Outside audit mode the balance and charge entry are hidden here; setViewVisible and
        // updatePreferentialPrice may show the charge icon or the discount row again depending on
        // page and gift.
        if (!Constants.AuditEnv.AUDIT()) { //非审核状态隐藏余额和充值
            findViewById(R.id.tv_balance).setVisibility(GONE);
            findViewById(R.id.iv_balance_icon).setVisibility(GONE);
            findViewById(R.id.iv_charge).setVisibility(GONE);
        }
        // Pages must exist before initOvals counts them; setting index 0 afterwards makes the
        // first gift the default for send and want and applies its discount display.
        initEachGridView();
        initOvals();
        mCurAbsPos = 0;
        updatePreferentialPrice(0);
    }


    /**
     * 显示界面   是否显示背包界面
     *
     * @param isBackpackPanel 是否是背包界面
     * @param giftId          礼物id
     */
    public void showPanel(boolean isBackpackPanel, String giftId) {
        // With a listener set, the balance is re-fetched and onShowStart fires before the panel
        // appears; without one, neither happens.
        if (mClickListener != null) {
            refreshMoney();
            mClickListener.onShowStart();
        }
        // Backpack request: when the current page index is giftPageSize or more, the first
        // backpack page is reselected 100 ms later with the stored backpack index as the cell; on
        // a gift page nothing is reselected.
        if (isBackpackPanel) {
            //如果当前在背包页 重新选中当前背包条目
            if (mViewPager.getCurrentItem() > giftPageSize - 1) {
                mViewPager.postDelayed(() -> notifySelected(giftPageSize, mCurAbsPosBackpack), 100);
            }
        } else {
            //是否默认选中礼物id对应条目
            if (StringUtils.isNotEmpty(giftId)) {
                // giftId is parsed to an int and looked up in the gift list; an unknown id leaves
                // the page and selection as they were.
                int pos = -1;
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    if (mAdapter.getList().get(i).getId() == StringUtils.isReturnInt(giftId)) {
                        pos = i;
                        break;
                    }
                }
                // Absolute index to page and cell: index 19 gives page 19 / 8 = 2 and cell 19 % 8
                // = 3, the fourth cell of the third page.
                if (pos >= 0) {
                    //对应条目存在
                    int page = pos / 8;
                    int position = pos % 8;
                    mViewPager.setCurrentItem(page);
                    notifySelected(page, position);
                    // The page's EightAdapter is also given the gift id, so its own default-gift
                    // state matches the selection just made.
                    if (mGridViews.get(page) instanceof GridView) {
                        GridView gridView = (GridView) mGridViews.get(page);
                        if (gridView.getAdapter() instanceof EightAdapter) {
                            ((EightAdapter) gridView.getAdapter()).setDefaultGiftId(giftId);
                        }
                    }
                }
            }
        }
        // Runs in every case after the selection work, so the panel slides in even when giftId is
        // empty or unknown.
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in));
        setVisibility(VISIBLE);
    }


    /**
     * 请求背包数据后设置适配器
     */
    private void requestBackpackGiftList(PresentAdapter adapter, String type) {
        // Same request and card scan as refreshBackpack, but it fills the adapter that is about to
        // be bound and has no early break; on a failed request or a code other than 200,
        // setAdapter is not called from here.
        AppAsyncHttpHelper.httpsGet("/app/v1/my/backpack.php", null, (success, response) -> {
            if (!success) return;
            if (response.optInt("code") == 200) {
                if (response.optJSONObject("data") != null) {
                    if (response.optJSONObject("data").optInt("result") == 1) {
                        List<BackpackCardBean> card_list = GsonUtil.INSTANCE.toList(response.optJSONObject("data").optJSONObject("msg").optString("card_list"), BackpackCardBean.class);
                        adapter.setBackpackCards(card_list);
                        adapter.setMergeBackpackList(card_list);
                        boolean isHasFreeVideo = false;
                        boolean isHasFreeVoice = false;
                        if (card_list != null) {
                            for (BackpackCardBean bean : card_list) {
                                //过滤掉审核状态的数据并且是男性  是否包含免费视频和免费语音
                                if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isMan())
                                    if ("1".equals(StringUtils.isEmptyReturn(bean.getCan_use()))) {
                                        if ("1".equals(StringUtils.isEmptyReturn(bean.getCard_type()))) {
                                            //有免费视频卡片
                                            isHasFreeVideo = true;
                                        } else if ("7".equals(StringUtils.isEmptyReturn(bean.getCard_type()))) {
                                            //有免费语音卡片
                                            isHasFreeVoice = true;
                                        }
                                    }
                            }
                        }
                        if (isHasFreeVideo || isHasFreeVoice) {
                            if (isHasFreeVideo) {
                                stv_free_video.setText("免费视频");
                            } else {
                                stv_free_video.setText("免费语音");
                            }
                            stv_free_video.setVisibility(View.VISIBLE);
                        } else {
                            stv_free_video.setVisibility(View.GONE);
                        }
                    }
                    // Sits outside the result check, so a response with a data object but a result
                    // other than 1 still builds pages, using whatever backpack lists the adapter
                    // already held.
                    setAdapter(adapter, type);
                }
            }
        });
    }

    /**
     * 获取礼物请求余额
     */
    private void refreshMoney() {
        // Fetches gift_count and call_gold, writes both into the cached user profile and saves it,
        // then updates the balance text and width; the whole update is skipped when gift_count is
        // empty, even if call_gold is present.
        AppAsyncHttpHelper.httpsPost("/app/v1/call/get_gift_count.php", null, (success, response) -> {
            if (!success) {
                return;
            }
            if (response != null) {
                if (response.optInt("code", -1) == 200) {
                    if (response.optJSONObject("data") != null) {
                        String gift_count = response.optJSONObject("data").optString("gift_count", "");
                        String call_gold = response.optJSONObject("data").optString("call_gold", "");
                        if (StringUtils.isNotEmpty(gift_count)) {
                            AppUser.getInstance().getUserInfo().setGift_count(gift_count);
                            AppUser.getInstance().getUserInfo().setCall_gold(call_gold);
                            AppUser.getInstance().saveCommonInfo();
                            mTvBalance.setText(AppUser.getInstance().getUserInfo().getCall_gold());
                            // The width is recomputed from the fresh value, so parseInt needs
                            // call_gold to be a plain integer string here.
                            changeView(Integer.parseInt(call_gold));
                        }
                    }
                }
            }
        });
    }


    /**
     * 刷新GridView列表
     */
    private void refreshGridView() {
        // backPackSize is recomputed from the merged list: 13 cards give ceil(13 / 8) = 2 backpack
        // pages.
        backPackSize = (int) Math.ceil(mAdapter.getMergeBackpackList().size() / 8f);
        // Drops every page at index giftPageSize or above, meaning the old backpack grids or
        // empty-hint view; the i-- offsets the shift after each remove so no page is skipped.
        for (int i = 0; i < mGridViews.size(); i++) {
            if (i > giftPageSize - 1) {
                mGridViews.remove(i);
                i--;
            }
        }
        // An empty backpack still gets one page, a hint view with white text, so the backpack tab
        // always has a page to land on.
        if (backPackSize == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
            TextView tv_empty_view_hint = view.findViewById(R.id.tv_empty_view_hint);//空提示view的文本
            tv_empty_view_hint.setTextColor(Color.WHITE);
            mGridViews.add(view);
        }
        for (int i = 0; i < backPackSize; i++) {
            // pageIndex is captured per grid so a tap reports the ViewPager index, which
            // notifySelected turns back into a backpack index.
            final int pageIndex = giftPageSize + i;
            GridView gridView = new GridView(getContext());
            // Backpack grids match the gift grids: four columns, 4 dp top padding and a
            // transparent selector, so eight items fill two rows.
            gridView.setPadding(0, ApplicationUtil.dip2px(4), 0, 0);
            gridView.setNumColumns(4);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Each backpack adapter gets both lists and its zero-based backpack page number i, not
            // its ViewPager index.
            gridView.setAdapter(new PresentPanelBackpackAdapter(this.getContext(), mAdapter.getBackpackCards(), mAdapter.getMergeBackpackList(), i));
            gridView.setOnItemClickListener((parent, view, position, id) -> notifySelected(pageIndex, position));
            mGridViews.add(gridView);
        }
    }

    //背包礼物转换为礼物
    private Present getPresent(BackpackGiftModel model) {
        // Maps a backpack gift model to a Present of type 1, the type onClick refuses to send once
        // its num is 0; num and gift_id must be integer strings for parseInt.
        Present present = new Present();
        present.setNum(Integer.parseInt(model.getNum()));
        present.setImg(model.getPhoto_url());
        present.setId(Integer.parseInt(model.getGift_id()));
        present.setName(model.getName());
        present.setType(1);
        return present;
    }

    /**
     * 显示动画
     */
    private void showMenu() {
        // The animator set is built on first use and reused afterwards; it slides the quantity
        // menu in from one screen width to the right while turning the arrow from 0 to 180
        // degrees, both over 100 ms.
        if (mAnimatorSetIn == null) {
            mAnimatorSetIn = new AnimatorSet();
            int width = ApplicationUtil.getScreenWidth(getContext());
            ObjectAnimator animatorIn = ObjectAnimator.ofFloat(mLayoutMenu, "translationX", width, 0f);
            animatorIn.setStartDelay(1);
            animatorIn.setDuration(100);
            animatorIn.setInterpolator(new AccelerateInterpolator());
            animatorIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The menu becomes visible when the slide starts and hideMenu sets it GONE
                    // when its slide ends; canHideMenu and the menu toggle read that visibility as
                    // the open state.
                    mLayoutMenu.setVisibility(VISIBLE);
                }
            });
            ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(mImageViewArrow, "rotation", 0f, 180f);
            rotateAnimator.setStartDelay(1);
            rotateAnimator.setDuration(100);
            rotateAnimator.setInterpolator(new AccelerateInterpolator());

            mAnimatorSetIn.playTogether(animatorIn, rotateAnimator);
        }
        mAnimatorSetIn.start();
    }

    /**
     * 隐藏菜单动画
     */
    private void hideMenu() {
        // Reverse of showMenu and also built once: slides the menu one screen width to the right
        // and turns the arrow back to 0; start runs even when the menu is already hidden.
        if (mAnimatorSetOut == null) {
            mAnimatorSetOut = new AnimatorSet();
            int width = ApplicationUtil.getScreenWidth(getContext());
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(mLayoutMenu, "translationX", 0f, width);
            animatorOut.setStartDelay(1);
            animatorOut.setDuration(100);
            animatorOut.setInterpolator(new AccelerateInterpolator());
            animatorOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLayoutMenu.setVisibility(GONE);
                }
            });
            ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(mImageViewArrow, "rotation", 180f, 0f);
            rotateAnimator.setStartDelay(1);
            rotateAnimator.setDuration(100);
            rotateAnimator.setInterpolator(new AccelerateInterpolator());

            mAnimatorSetOut.playTogether(animatorOut, rotateAnimator);
        }
        mAnimatorSetOut.start();
    }

    /**
     * Set through setOnItemClickListener and may stay null, so callers check it before each
     * callback.
     */
    private onActionListener mClickListener;

    /*****************************************************内部方法******************************************************************/

    private void setNum(int num) {
        // The quantity is stored before the label check, so it is kept even if onFinishInflate has
        // not bound the label; the label text comes from a string resource formatted with the
        // number and read as HTML.
        mCurMenuNum = num;
        if (null != mTextViewMenuNum) {
            mTextViewMenuNum.setText(
                    Html.fromHtml(getContext().getString(R.string.text_x_menu_num, num)));
        }
    }

    private void initWantView() {
        // Inside the video or audio call activities the want button is removed and the quantity
        // menu gets 68 dp of right padding.
        if (mAdapter.getContext() instanceof VideoChatViewActivity || mAdapter.getContext() instanceof AudioChatViewActivity) {
            tv_want.setVisibility(GONE);
            sll_menu.setPadding(0, 0,
                    ApplicationUtil.dip2px(68), 0);
        }
    }

    private void initEachGridView() {
        // A new page list is started on each call, dropping pages from any earlier setAdapter.
        mGridViews = new ArrayList<>();
        // Both counts round up at eight per page: 8 items make 1 page, 9 make 2.
        giftPageSize = (int) Math.ceil(mAdapter.getList().size() / 8f);
        backPackSize = (int) Math.ceil(mAdapter.getMergeBackpackList().size() / 8f);
        //给每一个gridView设置gridView的数据
        for (int k = 0; k < giftPageSize; k++) {
            final int pageIndex = k;
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(4);
            gridView.setPadding(0, ApplicationUtil.dip2px(4), 0, 0);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Gift grids get the whole gift list plus their page number k; pageIndex equals k here
            // because gift pages come first.
            gridView.setAdapter(new EightAdapter(getContext(), mUserMode, mAdapter.getList(), k));
            gridView.setOnItemClickListener((parent, view, position, id) -> notifySelected(pageIndex, position));

            mGridViews.add(gridView);
        }
        if (backPackSize == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
            TextView tv_empty_view_hint = view.findViewById(R.id.tv_empty_view_hint);//空提示view的文本
            tv_empty_view_hint.setTextColor(Color.WHITE);
            mGridViews.add(view);
        }
        // Backpack pages follow the gift pages, built the same way refreshGridView builds them
        // later.
        for (int i = 0; i < backPackSize; i++) {
            final int pageIndex = giftPageSize + i;
            GridView gridView = new GridView(getContext());
            gridView.setPadding(0, ApplicationUtil.dip2px(4), 0, 0);
            gridView.setNumColumns(4);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setAdapter(new PresentPanelBackpackAdapter(this.getContext(), mAdapter.getBackpackCards(), mAdapter.getMergeBackpackList(), i));
            gridView.setOnItemClickListener((parent, view, position, id) -> notifySelected(pageIndex, position));
            mGridViews.add(gridView);
        }
        //给Viewpager设置适配器
        mGridViewsAdapter = new VpAdapter(mGridViews);
        // Keeps giftPageSize pages on each side of the current page alive, so every gift grid
        // survives swiping across the gift side.
        mViewPager.setOffscreenPageLimit(giftPageSize);
        mViewPager.setAdapter(mGridViewsAdapter);

        mViewPager.setCurrentItem(mCurViewPagerIndex);
        //ViewPager切换页面监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change moves the dot highlight, then resets selection and restyles
                // tabs, buttons and price for the side the page belongs to; the bounds check
                // covers a dot row that was not rebuilt and is shorter than the page list.
                mCurViewPagerIndex = position;
                int size = mViewOvals.size();
                if (null != mViewOvals && position < size) {
                    for (int i = 0; i < size; i++) {
                        mViewOvals.get(i).setBackgroundResource(R.drawable.oval_normal_dark);
                    }
                    mViewOvals.get(position).setBackgroundResource(R.drawable.oval_selected_dark);
                }
                // Backpack side: arriving from the gift side, where mCurAbsPos is set, selects the
                // first backpack card; swiping between backpack pages keeps the current card
                // because mCurAbsPos is then -1.
                if (position > giftPageSize - 1) {
                    if (mCurAbsPos >= 0) {
                        mCurAbsPosBackpack = 0;
                        notifySelected(giftPageSize, mCurAbsPosBackpack);
                    }
                    // Underline and highlight colour move to the backpack tab and the gift label
                    // turns grey; quantity label, arrow and want button are hidden on this side.
                    ll_tab_backpack_line.setVisibility(View.VISIBLE);
                    ll_tab_gift_line.setVisibility(View.INVISIBLE);
                    tv_tab_gift.setTextColor(Color.parseColor("#AAADB3"));
                    tv_tab_backpack.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gradient));
                    mTextViewMenuNum.setVisibility(View.GONE);
                    mImageViewArrow.setVisibility(View.GONE);
                    tv_want.setVisibility(GONE);
                    isBackpackPanel = true;
                    // In audit mode the balance, menu and charge entries are hidden; otherwise
                    // charge shows, the discount row and quantity menu hide, and send is hidden
                    // only when there are no backpack cards.
                    if (Constants.AuditEnv.AUDIT()) {//审核状态隐藏UI
                        setViewVisible(false);
                    } else {
                        findViewById(R.id.iv_charge).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_preferential).setVisibility(View.GONE);
                        findViewById(R.id.sll_menu).setVisibility(View.GONE);
                        if (mAdapter.getMergeBackpackList() == null || mAdapter.getMergeBackpackList().size() == 0) {
                            tv_present.setVisibility(GONE);
                        }
                    }
                } else {
                    // Gift side, the mirror case: arriving from the backpack selects gift 0 on
                    // page 0 whichever gift page was reached, while swiping between gift pages
                    // keeps the current selection.
                    if (mCurAbsPosBackpack >= 0) {
                        mCurAbsPos = 0;
                        notifySelected(0, mCurAbsPos);
                    }
                    ll_tab_gift_line.setVisibility(View.VISIBLE);
                    ll_tab_backpack_line.setVisibility(View.INVISIBLE);
                    tv_tab_gift.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gradient));
                    tv_tab_backpack.setTextColor(Color.parseColor("#AAADB3"));
                    mTextViewMenuNum.setVisibility(View.VISIBLE);
                    mImageViewArrow.setVisibility(View.VISIBLE);
                    // Want stays hidden inside the call activities, matching initWantView.
                    if (!(mAdapter.getContext() instanceof VideoChatViewActivity) && !(mAdapter.getContext() instanceof AudioChatViewActivity))
                        tv_want.setVisibility(View.VISIBLE);
                    setViewVisible(true);
                    isBackpackPanel = false;
                    // For women outside audit, a discount price of "0" turns send into a smaller
                    // free-send button, greyed when the selected gift's is_send is "1"; any other
                    // price brings back the normal send button and the quantity menu.
                    if (!Constants.AuditEnv.AUDIT()) {
                        if (AppUser.getInstance().isWoman() && mCurAbsPos != -1 && "0".equals(mAdapter.getList().get(mCurAbsPos).getDiscount_price())) {
                            findViewById(R.id.sll_menu).setVisibility(View.GONE);
                            tv_present.setText("免费赠送");
                            tv_present.setTextSize(12);
                            if (mCurAbsPos != -1 && "1".equals(StringUtils.isEmptyReturn(mAdapter.getList().get(mCurAbsPos).getIs_send()))) {
                                tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_not_enabled_bg);
                            } else {
                                tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_bg);
                            }
                        } else {
                            findViewById(R.id.sll_menu).setVisibility(View.VISIBLE);
                            tv_present.setText("赠送");
                            tv_present.setTextSize(14);
                            tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_bg);
                        }
                        tv_present.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The panel starts on the gift side: balance and menu shown, then the want button removed
        // for the call activities.
        setViewVisible(true);
        initWantView();
    }

    /**
     * Rebuilds the dot row after the backpack pages change, by the same rules as initOvals; with
     * fewer than two pages it returns early and leaves the previous dots in place.
     */
    private void refreshViewOvals() {
        int size = mGridViews.size();
        if (size < 2) {
            return;
        }

        //清除游标
        mLayoutOvals.removeAllViews();
        mViewOvals.clear();

        // Uses the panel's own dip2px rather than ApplicationUtil's: at density 3 each dot is
        // (int) (5 * 3.5) = 17 px.
        int ovalW = dip2px(5);
        int ovalH = dip2px(5);
        int ovalMarginL = dip2px(2);
        int ovalMarginR = dip2px(2);

        ViewGroup.MarginLayoutParams params =
                new LinearLayout.LayoutParams(ovalW, ovalH);
        params.setMargins(ovalMarginL, 0, ovalMarginR, 0);

        for (int i = 0; i < size; i++) {
            View view = new View(getContext());

            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.oval_normal_dark);
            view.setVisibility(VISIBLE);

            mLayoutOvals.addView(view);
            mViewOvals.add(view);
        }

        // The first dot is highlighted whatever the current page is; onPageSelected moves the
        // highlight on each page change.
        mViewOvals.get(0).setBackgroundResource(R.drawable.oval_selected_dark);
    }


    /**
     * Builds the dots once initEachGridView has filled mGridViews; a single page gets no dots.
     * Each dot is 5 dp square with 2 dp side margins, and all share one LayoutParams object.
     */
    private void initOvals() {
        int size = mGridViews.size();
        if (size < 2) {
            return;
        }

        //清除游标
        mLayoutOvals.removeAllViews();
        mViewOvals.clear();

        int ovalW = dip2px(5);
        int ovalH = dip2px(5);
        int ovalMarginL = dip2px(2);
        int ovalMarginR = dip2px(2);

        ViewGroup.MarginLayoutParams params =
                new LinearLayout.LayoutParams(ovalW, ovalH);
        params.setMargins(ovalMarginL, 0, ovalMarginR, 0);

        for (int i = 0; i < size; i++) {
            View view = new View(getContext());

            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.oval_normal_dark);
            view.setVisibility(VISIBLE);

            mLayoutOvals.addView(view);
            mViewOvals.add(view);
        }

        mViewOvals.get(0).setBackgroundResource(R.drawable.oval_selected_dark);
    }

    private int dip2px(int dips) {
        // Multiplies by density and rounds: 5 dips at density 2.75 give (int) (5 * 2.75 + 0.5) = 14 px.
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Widens the balance label by 10 dp per decimal digit: 7 gives 10 dp, 2500 gives 40 dp, and
     * 100000000 or more stays at 90 dp. Each later check overwrites the earlier one so the highest
     * threshold reached wins, and a negative value leaves the width unchanged.
     */
    private void changeView(int mine) {
        if (mine >= 0)
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(10);
        if (mine >= 10) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(20);
        }
        if (mine >= 100) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(30);
        }
        if (mine >= 1000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(40);
        }
        if (mine >= 10000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(50);
        }
        if (mine >= 100000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(60);
        }
        if (mine >= 1000000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(70);
        }
        if (mine >= 10000000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(80);
        }
        if (mine >= 100000000) {
            mTvBalance.getLayoutParams().width = ApplicationUtil.dip2px(90);
        }
    }

    /**
     * Divides by mRatio and rounds half-up to two decimals: with a ratio of 100, 1999 gives 19.99.
     */
    private double getBigDecimal(int money) {
        BigDecimal decimal = new BigDecimal((money / (double) mRatio));
        decimal = decimal.setScale(2, RoundingMode.HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * pageIndex is a ViewPager page index and cellIndex the cell on that page. Every grid is reset
     * first so only one cell in the whole panel stays highlighted; the non-grid empty page is
     * skipped.
     */
    private void notifySelected(int pageIndex, int cellIndex) {
        //pageIndex  点击的第几页  cellIndex  点击的第几个 --  角标
        final int size = mGridViews.size();//gridView的个数
        for (int i = 0; i < size; i++) { //剔除其他的选中项
            if (mGridViews.get(i) instanceof GridView) {
                GridView gridView = (GridView) mGridViews.get(i);
                if (gridView.getAdapter() instanceof EightAdapter) {
                    ((EightAdapter) gridView.getAdapter()).notifyReset();
                } else if (gridView.getAdapter() instanceof PresentPanelBackpackAdapter) {
                    ((PresentPanelBackpackAdapter) gridView.getAdapter()).notifyReset();
                }
            }
        }

        //刷新选中项  确认选中的gridview  和选中条目
        View v = mGridViews.get(pageIndex);
        // pageIndex must lie inside the page list; a non-grid page gets no highlight but still
        // updates the indices below.
        if (v instanceof GridView) {
            GridView gridView = (GridView) v;
            Adapter pageAdapter = gridView.getAdapter();
            if (pageAdapter instanceof EightAdapter) {
                ((EightAdapter) pageAdapter).notifySelected(cellIndex);
            } else if (pageAdapter instanceof PresentPanelBackpackAdapter) {
                ((PresentPanelBackpackAdapter) pageAdapter).notifySelected(cellIndex);
            }
        }
        // Turns the cell back into an absolute index. With 3 gift pages, cell 2 of page 4 gives
        // backpack index 8 * (4 - 3) + 2 = 10, and cell 5 of page 1 gives gift index 8 * 1 + 5 =
        // 13. The other side's index becomes -1.
        if (pageIndex > giftPageSize - 1 ) {
            mCurAbsPosBackpack = 8 * (pageIndex - giftPageSize) + cellIndex;
            mCurAbsPos = -1;
            updateBackpackSendBtn();
        } else {
            mCurAbsPos = 8 * pageIndex + cellIndex;
            mCurAbsPosBackpack = -1;
            updatePreferentialPrice(mCurAbsPos);
        }
    }

    //显示背包条目点击行为
    private void updateBackpackSendBtn() {
        // Card type "9", marked as a free gift card, always shows a send button. Other cards show
        // use for male accounts and exchange for the rest, and are hidden inside call activities.
        // mCurAbsPosBackpack must be a valid index whenever the list is not empty.
        if (mAdapter.getMergeBackpackList() != null && mAdapter.getMergeBackpackList().size() > 0) {
            findViewById(R.id.sll_menu).setVisibility(View.GONE);
            if ("9".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) {
                //免费送礼卡片
                tv_present.setVisibility(View.VISIBLE);
                tv_present.setText("赠送");
                tv_present.setTextSize(14);
            } else {
                if (mAdapter.getContext() instanceof VideoChatViewActivity || mAdapter.getContext() instanceof AudioChatViewActivity) {
                    tv_present.setVisibility(GONE);
                } else {
                    tv_present.setVisibility(View.VISIBLE);
                }
                if (AppUser.getInstance().isMan()) {
                    tv_present.setText("使用");
                    tv_present.setTextSize(14);
                } else {
                    tv_present.setText("去兑换");
                    tv_present.setTextSize(13);
                }
            }
        } else {
            tv_present.setText("赠送");
            tv_present.setTextSize(14);
        }
        // Every path ends on the normal enabled background, clearing a greyed free-send look left
        // over from the gift side.
        tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_bg);
    }

    //更新优惠价格
    private void updatePreferentialPrice(int position) {
        // Only for women outside audit and only when the gift at position has a discount price:
        // the charge icon gives way to the price row with the coin unit appended; in every other
        // case nothing is changed and the earlier button state stays.
        if (AppUser.getInstance().isWoman() && !Constants.AuditEnv.AUDIT()) {
            if (mAdapter != null && mAdapter.getList() != null && mAdapter.getList().size() > 0 && StringUtils.isNotEmpty(mAdapter.getList().get(position).getDiscount_price())) {
                findViewById(R.id.iv_charge).setVisibility(View.GONE);
                ll_preferential.setVisibility(View.VISIBLE);
                tv_preferential.setText(mAdapter.getList().get(position).getDiscount_price() + "金币");
                // A price of "0" means the gift is free: quantity menu hidden and a 12 sp
                // free-send label, greyed when is_send is "1", the value sendFreeGiftSuccess
                // writes after a successful free send.
                if ("0".equals(mAdapter.getList().get(position).getDiscount_price())) {
                    findViewById(R.id.sll_menu).setVisibility(View.GONE);
                    tv_present.setText("免费赠送");
                    tv_present.setTextSize(12);
                    if ("1".equals(StringUtils.isEmptyReturn(mAdapter.getList().get(position).getIs_send()))) {
                        tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_not_enabled_bg);
                    } else {
                        tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_bg);
                    }
                } else {
                    findViewById(R.id.sll_menu).setVisibility(View.VISIBLE);
                    tv_present.setText("赠送");
                    tv_present.setTextSize(14);
                    tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_bg);
                }
            }
        }
    }


    /**
     * Starts the menu slide-out and returns true when the quantity menu is visible; callers return
     * early on true, so a tap with the menu open only closes it.
     */
    private boolean canHideMenu() {
        if (mLayoutMenu.getVisibility() == VISIBLE) {
            hideMenu();
            return true;
        }
        return false;
    }

    /**
     * Plays the slide-out, then after 150 ms hides the view and calls onHideEnd, so the view stays
     * visible while the animation plays.
     */
    private void realHide() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out));
        postDelayed(() -> {
            setVisibility(GONE);
            if (null != mClickListener) {
                mClickListener.onHideEnd();
            }
        }, 150);
    }

    /**
     * Shows or hides the balance and quantity menu, then chooses between the charge icon and the
     * discount row.
     */
    private void setViewVisible(boolean visibility) {
        findViewById(R.id.iv_balance_icon).setVisibility(visibility ? VISIBLE : GONE);
        findViewById(R.id.tv_balance).setVisibility(visibility ? VISIBLE : GONE);
        findViewById(R.id.sll_menu).setVisibility(visibility ? VISIBLE : GONE);
        // The test is true in audit mode or when showing; outside audit, hiding removes both the
        // charge icon and the discount row.
        if (!(!Constants.AuditEnv.AUDIT() && !visibility)) {
            // Women outside audit see the discount row when the selected gift has a discount price
            // and the charge icon otherwise; with no gift list neither is touched. Everyone else
            // sees the charge icon.
            if (AppUser.getInstance().isWoman() && !Constants.AuditEnv.AUDIT()) {
                if (mAdapter != null && mAdapter.getList() != null && mAdapter.getList().size() > 0) {
                    if (mCurAbsPos != -1 && StringUtils.isNotEmpty(mAdapter.getList().get(mCurAbsPos).getDiscount_price())) {
                        findViewById(R.id.iv_charge).setVisibility(View.GONE);
                        findViewById(R.id.ll_preferential).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.iv_charge).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_preferential).setVisibility(View.GONE);
                    }
                }
            } else {
                findViewById(R.id.iv_charge).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_preferential).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.iv_charge).setVisibility(View.GONE);
            findViewById(R.id.ll_preferential).setVisibility(View.GONE);
        }
    }

    /**
     * 赠送免费礼物成功刷新界面
     *
     * @param isSend 是否可以再次赠送
     */
    public void sendFreeGiftSuccess(String isSend) {
        // Acts only when the send button reads the free-send label and isSend is not "1": marks
        // the selected gift as sent and greys the button. It matches on the label text that
        // updatePreferentialPrice and onPageSelected set, so that text must stay the same in all
        // three places.
        if (mAdapter != null && mAdapter.getList() != null && mAdapter.getList().size() > mCurAbsPos && "免费赠送".equals(tv_present.getText().toString()) && !"1".equals(StringUtils.isEmptyReturn(isSend))) {
            mAdapter.getList().get(mCurAbsPos).setIs_send("1");
            tv_present.setBackgroundResource(R.mipmap.icon_gift_dialog_send_not_enabled_bg);
        }
    }

    /**
     * Stores the listener for every callback in onActionListener; passing null turns all of them
     * off.
     */
    public void setOnItemClickListener(onActionListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every click the panel registered, keyed on view id.
        switch (v.getId()) {
            // Tab taps only move the ViewPager and recolour the labels; onPageSelected does the
            // rest, including the selection and the underline.
            case R.id.rl_tab_gift://礼物
                mViewPager.setCurrentItem(0);
                tv_tab_gift.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gradient));
                tv_tab_backpack.setTextColor(Color.parseColor("#AAADB3"));
                break;
            case R.id.rl_tab_backpack://背包
                // Page giftPageSize is the first backpack page, or the empty-hint page when there
                // are no cards.
                mViewPager.setCurrentItem(giftPageSize);
                tv_tab_gift.setTextColor(Color.parseColor("#AAADB3"));
                tv_tab_backpack.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gradient));
                break;
            case R.id.iv_charge://充值
                if (canHideMenu()) {
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.onCharge();
                }
                break;
            // Blank area 0 closes the panel, or only the menu when it is open; blank areas 1 and 2
            // only close the menu.
            case R.id.layout_blank_0://空白处
                hidePanel();
                break;
            case R.id.layout_blank_1://空白处
            case R.id.layout_blank_2://空白处
                hideMenu();
                break;
            case R.id.tv_want: //想要
                // A second want tap within 1500 ms is ignored, and an open menu is closed instead
                // of acting.
                if (ButtonUtils.isFastDoubleClick(v.getId(), 1500)) {
                    return;
                }
                if (canHideMenu()) {
                    return;
                }
                // A gift must be selected; mCurAbsPos is -1 while a backpack card is the
                // selection.
                if (mCurAbsPos == -1) {// 如果未选中礼物  给个提示
                    Toaster.show("未选中礼物");
                    return;
                }
                if (null != mClickListener) {
                    if (mAdapter == null) {
                        return;
                    }
                    if (mCurAbsPos == -1) {// 如果未选中礼物  给个提示
                        Toaster.show("未选中礼物");
                        return;
                    }
                    // The index must still fall inside the current list; otherwise the tap does
                    // nothing.
                    List<Present> list = mAdapter.getList();
                    Present present = null;
                    if (list != null && mCurAbsPos < list.size()) {
                        present = list.get(mCurAbsPos);
                    }

                    if (present == null) {
                        return;
                    }
                    // With quantity 1 the list's own Present is passed; otherwise setCount is
                    // applied to a copy, not to the list item.
                    if (mCurMenuNum == 1) {
                        mClickListener.onWant(present);
                    } else {
                        Present countedPresent = present.copy();
                        countedPresent.setCount(mCurMenuNum);
                        mClickListener.onWant(countedPresent);
                    }
                }
                break;
            case R.id.tv_present: //赠送
                if (ButtonUtils.isFastDoubleClick(v.getId(), 1500)) {
                    return;
                }
                if (canHideMenu()) {
                    return;
                }
                if (null != mClickListener) {
                    if (mAdapter == null) {
                        return;
                    }
                    // Backpack branch: with no cards nothing happens. Type "9" sends its bundled
                    // gift as a one-item type 1 Present through onPresent(1, ...); other types go
                    // to a use callback for male accounts, and non-male accounts get onPresent(1,
                    // null).
                    if (isBackpackPanel) {//背包
                        if (mAdapter.getMergeBackpackList() != null && mAdapter.getMergeBackpackList().size() > 0) {
                            if (mCurAbsPosBackpack == -1) {// 如果未选中礼物  给个提示
                                Toaster.show("未选中背包礼物");
                                return;
                            }
                            if ("9".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) {
                                //免费送礼卡片
                                if (mClickListener != null) {
                                    Present present = new Present();
                                    present.setId(StringUtils.isReturnInt(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getId()));
                                    present.setName(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getName());
                                    present.setImg(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getImg());
                                    present.setEffect_url(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getEffect_url());
                                    present.setNum(1);
                                    present.setType(1);
                                    mClickListener.onPresent(1, present);
                                }
                            } else {
                                if (AppUser.getInstance().isMan()) {
                                    // Video ("1") and voice ("7") cards are forwarded only when
                                    // can_use is "1"; the other types are forwarded without that
                                    // check, and an unlisted type does nothing.
                                    if ("1".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //免费视频卡
                                        if ("1".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCan_use())) {
                                            if (mClickListener != null) {
                                                mClickListener.onClickCallCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                            }
                                        }
                                    } else if ("7".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //免费语音卡
                                        if ("1".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCan_use())) {
                                            if (mClickListener != null) {
                                                mClickListener.onClickAudioCallCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                            }
                                        }
                                    } else if ("2".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //微信交换卡
                                        if (mClickListener != null) {
                                            mClickListener.onClickWxCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                        }
                                    } else if ("4".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //Hi卡
                                        if (mClickListener != null) {
                                            mClickListener.onClickHiCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                        }
                                    } else if ("5".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) {
                                        if (mClickListener != null) {
                                            mClickListener.onClickFreeGiftCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                        }
                                    } else if ("6".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //免费礼物卡
                                        if (mClickListener != null) {
                                            Present present = new Present();
                                            present.setName(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getName());
                                            present.setImg(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getImg());
                                            present.setEffect_url(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getGift_data().getEffect_url());
                                            mClickListener.onClickFreeGiftUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId(), present);
                                        }
                                    } else if ("8".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) { //免费聊天卡
                                        if (mClickListener != null) {
                                            mClickListener.onClickChatCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId());
                                        }
                                    } else if ("10".equals(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getCard_type())) {
                                        // Type "10" also passes the card's usable user id,
                                        // nickname and avatar to the callback.
                                        if (mClickListener != null) {
                                            mClickListener.onClickEveChatCardUse(mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getId(), mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getUsable_id(), mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getUsable_nickname(), mAdapter.getMergeBackpackList().get(mCurAbsPosBackpack).getUsable_avatar());
                                        }
                                    }
                                } else {
                                    mClickListener.onPresent(1, null);
                                }
                            }
                        }
                    } else {
                        // Gift branch: needs a selected gift inside the list, and a type 1 gift
                        // whose num has reached 0 is refused with a toast.
                        if (mCurAbsPos == -1) {// 如果未选中礼物  给个提示
                            Toaster.show("未选中礼物");
                            return;
                        }
                        List<Present> list = mAdapter.getList();
                        Present present = null;
                        if (list != null && mCurAbsPos < list.size()) {
                            present = list.get(mCurAbsPos);
                        }
                        if (present == null) {
                            return;
                        }
                        if (present.getType() == 1) {
                            if (present.getNum() == 0) {
                                Toaster.show("该礼物已送完");
                                return;
                            }
                        }
                        // Quantity handling matches want; the first onPresent argument 0 marks a
                        // send from the gift pages.
                        if (mCurMenuNum == 1) {
                            mClickListener.onPresent(0, present);
                        } else {
                            Present countedPresent = present.copy();
                            countedPresent.setCount(mCurMenuNum);
                            mClickListener.onPresent(0, countedPresent);
                        }
                    }
                }
                break;
            case R.id.sll_menu: //中间弹框
                // The menu toggles on its own visibility, which the show and hide animations
                // switch at their start and end.
                if (mLayoutMenu.getVisibility() == VISIBLE) {
                    hideMenu();
                } else {
                    showMenu();
                }
                break;
            case R.id.layout_1:
            case R.id.layout_10:
            case R.id.layout_66:
            case R.id.layout_99:
            case R.id.layout_188:
            case R.id.layout_520:
            case R.id.layout_1314:
                // Closes the menu and takes the quantity from the option's tag, so a tag of "10"
                // sets the quantity to 10.
                hideMenu();
                setNum(Integer.parseInt((String) v.getTag()));
                break;
            case R.id.view_open_vip_click:
                // An open menu is closed first; otherwise the VIP tap goes to onOpenVip.
                if (canHideMenu()) {
                    return;
                }
                //开通vip的点击区域
                if (null != mClickListener) {
                    mClickListener.onOpenVip();
                }
                break;
        }
    }

}
