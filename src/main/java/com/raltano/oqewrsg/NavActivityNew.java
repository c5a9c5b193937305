/*
 * Runs the login screen, offering WeChat login, phone-number login and the carrier one-key login.
 * Each path first needs the agreement checkbox to be ticked and the system time to be set to
 * automatic. On create it loads cached agreement URLs, refreshes them from the session endpoint,
 * and starts the number-auth SDK. That SDK's environment check leads to a number pre-fetch, then a
 * custom auth page, then a token request. Every path ends in requestDeviceInfoPermission, which
 * handles the phone permission, uploads channel info and dispatches by Status. WeChat results come
 * back later as EventBus map events handled in onEvent.
 */
package com.raltano.oqewrsg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dralenix.mylove.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListener;
import com.hunjing.moon.lib_common.permission.PermissionUtil;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.model.UStruct;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.SessionBean;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.dialog.LoginAgreementDialog;
import com.raltano.oqewrsg.im.InstantMessageManager;
import com.raltano.oqewrsg.manager.EnvParamsManager;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ButtonUtils;
import com.raltano.oqewrsg.util.ChannelDeferredTaskHelper;
import com.raltano.oqewrsg.util.ChannelUtil;
import com.raltano.oqewrsg.util.DeviceIdUtil;
import com.raltano.oqewrsg.util.GsonUtil;
import com.raltano.oqewrsg.util.LoginUtil;
import com.raltano.oqewrsg.util.OneKeyLoginHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NavActivityNew extends BaseActivity implements View.OnClickListener {
    private boolean isLogout = false;
    private String mAgreementUrl = "";//用户协议
    private String mPrivacyUrl = "";//隐私政策
    private boolean mOnGetMobileNumberError = false;// 检测运营商网络环境是否支持，布尔值
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;     //一键登录所需
    private TokenResultListener mTokenResultListener;         //一键登录监听
    private TokenResultListener mCheckListener;               //一键登录环境检测监听
    /**
     * Checkbox state on the SDK's auth page, kept apart from isAgreementChecked, which belongs to
     * the activity's own layout. It is reset to false on each successful pre-fetch and then
     * updated only from the SDK's checkbox-change click event.
     */
    private boolean mQuickLoginBox = false;                   //一键登录是否勾选协议
    private ImageView mQuickLoginIvAgreementTips;             //一键登录未选择协议弹窗箭头提示

    private ShapeTextView mIvPhoneLogin;                      //手机号登录按钮
    private ImageView mIvAgreementTips;
    private ImageView mIvAgreementSelect;
    private IWXAPI api;
    private LinearLayout mLlAgreement;                         //协议
    private LinearLayout mLlOtherLogin;                        //其他登录方式
    private ImageView mIvWeChatLogin;                           //微信登录图标
    private ImageView appicon;

    private TextView mTvProtocol;                              //隐私政策
    private TextView mTvAgreement;                             //用户协议
    private TextView mTvContactCustomerService;                //联系客服
    private TextView mTvEnvironment;                           //切换环境
    /**
     * Becomes true only when the number pre-fetch succeeds; every failure path in the check,
     * pre-fetch and parse steps sets it back to false.
     */
    private boolean initSMSLogin = false;                            //预取号是否成功
    private View statusBarView,mViewChannel;                    //状态栏
    // 数字颜色-登录按钮字体颜色-其他登录颜色-隐私栏颜色
    private int logBtnTextColor, numberColor, switchAccTextColor, appPrivacyColor1, appPrivacyColor2;      //sdk用
    /**
     * Set just before the WeChat auth request is sent. onEvent uses it so that a WeChat event with
     * no code shows the cancel toast only when this screen started the request; it is cleared
     * after that toast.
     */
    private boolean isClickWX = false;
    /**
     * Agreement state for the activity's own layout, changed by the checkbox and by the agreement
     * dialog's agree and refuse buttons.
     */
    boolean isAgreementChecked = false;//协议选中
    /**
     * time and count form a hidden tap counter shared by the layout's channel view and the auth
     * page's channel view. Taps less than 1000 ms apart keep adding to count; a gap of 1000 ms or
     * more starts again at 1. For example, five quick taps bring count to 5 and show the channel.
     */
    private long time = 0;
    private int count = 1;
    /**
     * Carrier terms title and URL, filled in by initDynamicView from the SDK's current carrier and
     * passed to LoginAgreementDialog. They stay empty until the auth page has been configured at
     * least once.
     */
    private String mOneKeyLoginCarrierName = "";
    private String mOneKeyLoginCarrierUrl = "";

    /**
     * The login path to continue once the agreement and permission steps finish; only ONE_KEY goes
     * with a non-empty token.
     */
    private enum Status{
        WX,PHONE,ONE_KEY
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade transition is used only when the caller passes formSplashActivity = 1; the
        // default of -1 keeps the normal transition.
        if (getIntent().getIntExtra("formSplashActivity", -1) == 1) {
            overridePendingTransition(R.anim.alpha_fade_out, R.anim.alpha_fade_in);
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_nav_new);
        pageName = "登录页";
        // Leaves this screen as the only live activity, which is why onBackPressed can finish
        // everything and so exit the app.
        LokApp.getInstance().finishAllActivityExceptNewest();
        // Paired with the unregister in onDestroy; without it the WeChat result events never reach
        // onEvent.
        EventBus.getDefault().register(this);
        // Must run before initView, because initView reads appPrivacyColor1 and appPrivacyColor2.
        // If it ran later, those ints would still be 0, which is a fully transparent color.
        initColorConfig();
        initView();
        // The cached URLs make the agreement links usable before request() returns; a successful
        // response replaces them in memory.
        mAgreementUrl = MMKVUtils.INSTANCE().getString("用户协议", "");
        mPrivacyUrl = MMKVUtils.INSTANCE().getString("隐私政策", "");
        request();
        String authInfo = "YOUR_AUTH_SDK_INFO";
        // Starts the asynchronous one-key chain: environment check, then pre-fetch, then auth page
        // and token. Each step is started only from the callback of the one before.
        initSMSLogin(authInfo);//一键登录密钥授权
        isLogout = getIntent().getBooleanExtra("isLogout", false);

        /**
         * 注册app到微信
         */
        api = WXAPIFactory.createWXAPI(this, Constants.AppParam.WX_KEY(), true);
        api.registerApp(Constants.AppParam.WX_KEY());
        // Opening the login screen always marks the user as logged out.
        AppUser.getInstance().setLogin(false);

    }

    /**
     * Moves the logo up first, then slides the bottom controls up 200 px while fading them in. The
     * listener starts translationSet only from onAnimationEnd, so the two 1000 ms sets play one
     * after the other and never together.
     */
    private void initAnimators() {
        // Create animators
        ObjectAnimator phoneLoginAnimator =
                ObjectAnimator.ofFloat(mIvPhoneLogin, "translationY", 200, 0);
        ObjectAnimator otherLoginAnimator =
                ObjectAnimator.ofFloat(mLlOtherLogin, "translationY",  200, 0);
        ObjectAnimator aggreementAnimator =
                ObjectAnimator.ofFloat(mLlAgreement, "translationY",  200, 0);

        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(mIvPhoneLogin, "alpha", 0, 1);
        ObjectAnimator mAlpha2 = ObjectAnimator.ofFloat(mLlOtherLogin, "alpha", 0, 1);
        ObjectAnimator mAlpha3 = ObjectAnimator.ofFloat(mLlAgreement, "alpha", 0, 1);
        AnimatorSet translationSet = new AnimatorSet();

        translationSet.setDuration(1000);
        //通过play方法创建AnimatorSet.Builder，让这些动画同时执行
        translationSet.play( phoneLoginAnimator).with(otherLoginAnimator)
                .with(aggreementAnimator).with(mAlpha1).with(mAlpha2).with(mAlpha3);

        //获取屏幕的高度
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        /**
         * makeMeasureSpec方法有两个参数，第一个参数是测量的大小值，第二个参数是测量的模式
         * 这里尺寸值是0，测量模式是未指定 MeasureSpec.UNSPECIFIED
         */
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //自身测量自身
        appicon.measure(wSpec, hSpec);
        //获取view的真实大小
        int appiconHeight = appicon.getMeasuredHeight();
        //实际移动距离计算,要想向上就必须得是负数。
        float moveDistance = -(height - appiconHeight) * 0.28f;
        // The upward distance is 28% of the gap between screen height and icon height, made
        // negative. For example, a 2000 px screen and a 200 px icon give -(1800) * 0.28 = -504 px.
        ObjectAnimator moveLogoAnimator =
                ObjectAnimator.ofFloat(appicon, "translationY",  0, moveDistance);

        AnimatorSet moveLogoAnimatorSet = new AnimatorSet();
        moveLogoAnimatorSet.setDuration(1000);
        moveLogoAnimatorSet.play(moveLogoAnimator);
        moveLogoAnimatorSet.start();

        //logo动画结束后执行底部控件动画
        moveLogoAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //执行另外一个动画了
                translationSet.start();
            }
        });
    }

    /**
     * The same palette styles the activity's own labels and is passed into the SDK's auth page
     * through OneKeyLoginHelper.setUiConfig.
     */
    private void initColorConfig() {
        numberColor = Color.WHITE;//手机号码字体颜色
        logBtnTextColor = Color.WHITE;//按钮字体颜色
        switchAccTextColor = Color.parseColor("#FAFAFA");//切换账号字体颜色
        appPrivacyColor1 = Color.parseColor("#B3B3B3");//隐私栏文字颜色
        appPrivacyColor2 = Color.parseColor("#E6E6E6");//授权页隐私栏文字颜色
    }


    /**
     * 动态修改控件属性
     */
    private View initDynamicView() {

        //登录页的显示控件

        View dynamicViewLayout = LayoutInflater.from(this).inflate(R.layout.layout_one_click_login, null);

        // The inflated overlay fills the SDK's auth page; configLoginTokenPort registers it under
        // "switch_acc_tv" with root view id 0.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        dynamicViewLayout.setLayoutParams(layoutParams);

        RadioGroup rg_environment = dynamicViewLayout.findViewById(R.id.rg_environment);
        RadioButton rb_env_dev = dynamicViewLayout.findViewById(R.id.rb_env_dev);

        // Each environment button saves its label under "开发环境" and then kills the process, so the
        // choice only takes effect on the next launch. Unlike the environment list in onClick,
        // nothing is logged out first.
        rb_env_dev.setOnClickListener(v -> {
            MMKVUtils.INSTANCE().put("开发环境", "测试环境");
            android.os.Process.killProcess(android.os.Process.myPid());//杀死进程
        });

        RadioButton rb_env_audit = dynamicViewLayout.findViewById(R.id.rb_env_audit);
        rb_env_audit.setOnClickListener(v -> {
            MMKVUtils.INSTANCE().put("开发环境", "审核环境");
            android.os.Process.killProcess(android.os.Process.myPid());//杀死进程
        });

        RadioButton rb_env_release = dynamicViewLayout.findViewById(R.id.rb_env_release);
        rb_env_release.setOnClickListener(v -> {
            MMKVUtils.INSTANCE().put("开发环境", "正式环境");
            android.os.Process.killProcess(android.os.Process.myPid());//杀死进程
        });

        // The customer service entry is hidden here, but the click handler below still opens the
        // online service page.
        TextView tvContactCustomerService = dynamicViewLayout.findViewById(R.id.tv_contact_customer_service);
        tvContactCustomerService.setVisibility(View.GONE);

        View viewLine = dynamicViewLayout.findViewById(R.id.view_line);
        viewLine.setBackgroundColor(numberColor);

        TextView tvOperator = dynamicViewLayout.findViewById(R.id.tv_operator);
        tvOperator.setTextColor(appPrivacyColor1);

        ShapeTextView otherLoginView = dynamicViewLayout.findViewById(R.id.tv_other_phone);
        otherLoginView.setTextColor(numberColor);

        ImageView wechatLoginView = dynamicViewLayout.findViewById(R.id.iv_wechat_login);

        View viewChannel = dynamicViewLayout.findViewById(R.id.view_getChannel);
        mQuickLoginIvAgreementTips = dynamicViewLayout.findViewById(R.id.iv_agreement_tips);
        // Same five-tap counter as the view_getChannel case in onClick; both share the time and
        // count fields.
        viewChannel.setOnClickListener(v->{
            long currentTime = System.currentTimeMillis();
            if (currentTime - time < 1000) {
                count++;
            } else {
                count = 1;
            }

            time = currentTime;

            if (count >= 5) {
                Toaster.show(ChannelUtil.getInstance().getChannel());
            }
        });
        tvContactCustomerService.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "在线客服");
            bundle.putString("WEB_VIEW_URL", AsyncHttpHelper.mBaseUrl + "/app/v1/index/kefu.php");
            ApplicationUtil.openH5Activity(this, bundle);
        });

        // The SDK's carrier code picks the operator label and the carrier terms shown in the
        // agreement dialog. For an unrecognised carrier the label keeps its layout text and the
        // name and URL keep their earlier values.
        switch (mPhoneNumberAuthHelper.getCurrentCarrierName()) {

            case "CMCC":

                tvOperator.setText("中国移动提供认证服务");
                mOneKeyLoginCarrierName = "《中国移动认证服务条款》";
                mOneKeyLoginCarrierUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                break;
            case "CUCC":

                tvOperator.setText("中国联通提供认证服务");
                mOneKeyLoginCarrierName = "《中国联通认证服务协议》";
                mOneKeyLoginCarrierUrl = "https://msv6.wosms.cn/html/oauth/protocol2.html";

                break;
            case "CTCC":

                tvOperator.setText("中国电信提供认证服务");
                mOneKeyLoginCarrierName = "《天翼账号认证服务条款》";
                mOneKeyLoginCarrierUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

                break;

            default:

                break;
        }

        // The other-phone button on the auth page checks mQuickLoginBox, the auth page's own
        // checkbox, not isAgreementChecked. When that box is unticked it opens the agreement
        // dialog and shakes the arrow hint instead of continuing.
        otherLoginView.setOnClickListener(v -> {
            if(!DeviceIdUtil.isDateTimeAuto(this)){
                Toaster.show("应用运行需将系统时间设置为自动");
                return;
            }
            UserBehaviorHelper.recordClick(pageName, "登录", "其他手机号登录");
            if (mQuickLoginBox == false) {
                tipAgreement(Status.PHONE);

                // The shake runs 0, 10, 0, -10, 0 px over 300 ms and repeats once, so the arrow
                // wiggles twice over about 600 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mQuickLoginIvAgreementTips, "translationY",  0,  10, 0, -10, 0);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(1);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(300);
                animator.start();
                return;
            }
            requestDeviceInfoPermission(Status.PHONE, "");
        });
        // WeChat on the auth page is gated the same way: automatic time first, then the auth page
        // checkbox, then the permission step with Status.WX.
        wechatLoginView.setOnClickListener(v -> {
            if(!DeviceIdUtil.isDateTimeAuto(this)){
                Toaster.show("应用运行需将系统时间设置为自动");
                return;
            }
            UserBehaviorHelper.recordClick(pageName, "登录", "一键微信登录");
            if (mQuickLoginBox == false) {
                tipAgreement(Status.WX);

                ObjectAnimator animator = ObjectAnimator.ofFloat(mQuickLoginIvAgreementTips, "translationY",  0,  10, 0, -10, 0);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(1);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(300);
                animator.start();
                return;
            }
            requestDeviceInfoPermission(Status.WX, "");
        });

        return dynamicViewLayout;
    }

    /**
     * 动态修改授权页隐私栏控件属性
     */
    private View initPrivacyAuthRegistCancelView() {
        //登录页显示控件
        View refuseView = LayoutInflater.from(this).inflate(R.layout.view_login_agreement_refuse, null);
        //Relative用来决定一个控件的位置，这里用Relative来动态修改控件位置
        RelativeLayout.LayoutParams refuseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refuseParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        refuseView.setLayoutParams(refuseParams);

        // The refuse button on the SDK's agreement popup records the refusal and calls
        // quitPrivacyPage, which closes that popup; the auth page itself stays open.
        TextView textView = refuseView.findViewById(R.id.tv_refuse);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBehaviorHelper.recordClick(pageName, "一键登录页协议弹窗", "拒绝");
                mPhoneNumberAuthHelper.quitPrivacyPage();
            }
        });

        return refuseView;
    }


    /**
     * Binds the activity's own login layout and sends every click to onClick; the customer service
     * entry is hidden from the start.
     */
    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        mIvPhoneLogin = findViewById(R.id.iv_phone_login);
        mLlOtherLogin = findViewById(R.id.ll_other_login);
        mIvWeChatLogin = findViewById(R.id.iv_wechat_login);
        mLlAgreement = findViewById(R.id.ll_agreement);
        mIvAgreementSelect = findViewById(R.id.iv_agreement_select);
        mTvAgreement = findViewById(R.id.tv_agreement);
        mTvProtocol = findViewById(R.id.tv_protocol);
        mTvContactCustomerService = findViewById(R.id.tv_contact_customer_service);
        mTvContactCustomerService.setVisibility(View.GONE);
        mViewChannel = findViewById(R.id.view_getChannel);
        mIvAgreementTips = findViewById(R.id.iv_agreement_tips);
        mTvEnvironment = findViewById(R.id.tv_environment);
        // These labels take the privacy colors, which relies on initColorConfig having already run
        // in onCreate.
        TextView textView6=findViewById(R.id.textView6);
        textView6.setTextColor(appPrivacyColor1);
        mTvAgreement.setTextColor(appPrivacyColor2);
        TextView textView8=findViewById(R.id.textView8);
        textView8.setTextColor(appPrivacyColor1);
        mTvProtocol.setTextColor(appPrivacyColor2);

        mIvWeChatLogin.setOnClickListener(this);
        mIvPhoneLogin.setOnClickListener(this);
        mIvAgreementSelect.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mTvContactCustomerService.setOnClickListener(this);
        mTvEnvironment.setOnClickListener(this);
        mViewChannel.setOnClickListener(this);
}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone_login:
                // A 1000 ms guard per view id, so one rapid double tap cannot start two permission
                // flows.
                if (ButtonUtils.isFastDoubleClick(v.getId(), 1000)) { return; }
                if(!DeviceIdUtil.isDateTimeAuto(this)){
                    Toaster.show("应用运行需将系统时间设置为自动");
                    return;
                }
                UserBehaviorHelper.recordClick(pageName, "登录", "普通手机号登录");
                // An unchecked agreement opens the dialog instead of logging in; agreeing there
                // continues with the same Status.PHONE.
                if (isAgreementChecked) {
                    requestDeviceInfoPermission(Status.PHONE, "");
                } else {
                    tipAgreement(Status.PHONE);
                }
                break;
            // The toggle keeps the arrow hint visible exactly while the box is unchecked, which is
            // the condition tipAgreement uses for its shake.
            case R.id.iv_agreement_select:
                if (isAgreementChecked) {
                    isAgreementChecked = false;
                    mIvAgreementSelect.setImageResource(R.drawable.ic_login_out_unselect);
                    mIvAgreementTips.setVisibility(View.VISIBLE);
                } else {
                    isAgreementChecked = true;
                    MMKVUtils.INSTANCE().put("同意隐私政策", 1);
                    mIvAgreementTips.setVisibility(View.GONE);
                    mIvAgreementSelect.setImageResource(R.drawable.ic_login_out_select);
                }
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_TITLE", "用户协议");
                bundle.putString("WEB_VIEW_URL", mAgreementUrl);
                ApplicationUtil.openH5Activity(NavActivityNew.this, bundle);
                break;
            case R.id.tv_protocol:
                Bundle protocolBundle = new Bundle();
                protocolBundle.putString("WEB_VIEW_TITLE", "隐私政策");
                protocolBundle.putString("WEB_VIEW_URL", mPrivacyUrl);
                ApplicationUtil.openH5Activity(NavActivityNew.this, protocolBundle);
                break;
            case R.id.iv_wechat_login:
                if(ButtonUtils.isFastDoubleClick(v.getId(),1000)){ return; }
                if(!DeviceIdUtil.isDateTimeAuto(this)){
                    Toaster.show("应用运行需将系统时间设置为自动");
                    return;
                }
                UserBehaviorHelper.recordClick(pageName, "登录", "普通微信登录");
                if (isAgreementChecked) {
                    requestDeviceInfoPermission(Status.WX, "");
                } else {
                    tipAgreement(Status.WX);
                }
                break;
            case R.id.tv_contact_customer_service:
                Bundle kefu = new Bundle();
                kefu.putString("WEB_VIEW_TITLE", "在线客服");
                kefu.putString("WEB_VIEW_URL", AsyncHttpHelper.mBaseUrl + "/app/v1/index/kefu.php");
                ApplicationUtil.openH5Activity(NavActivityNew.this, kefu);
                break;
            // Switching environment logs out of analytics, the local user and the IM session,
            // clears the badge, and saves the chosen text under "开发环境". It then finishes all
            // activities and kills the process. For example, choosing the second entry stores
            // "测试环境".
            case R.id.tv_environment:
                String[] environment = new String[]{"正式环境", "测试环境", "审核环境"};
                new XPopup.Builder(this)
                        .maxHeight(ApplicationUtil.dip2px(350))
                        .asCenterList("切换环境后杀死后台重新打开", environment, (position, text) -> {
                            //退出登录
                            MobclickAgent.onProfileSignOff();
                            AppUser.getInstance().setLogin(false);
                            AppUser.getInstance().clearInfo();
                            //清除角标
                            ShortcutBadger.removeCount(LokApp.getInstance());
                            InstantMessageManager.getInstants().logout();
                            MMKVUtils.INSTANCE().put("开发环境", text);
                            LokApp.getInstance().finishAllActivity();
                            android.os.Process.killProcess(android.os.Process.myPid());//杀死进程
                        })
                        .show();
                break;
            // Hidden channel display, which shares its tap counter with the auth page overlay.
            case R.id.view_getChannel:
                long currentTime = System.currentTimeMillis();
                if (currentTime - time < 1000) {
                    count++;
                } else {
                    count = 1;
                }

                time = currentTime;

                if (count >= 5) {
                    Toaster.show(ChannelUtil.getInstance().getChannel());
                }
                break;
            default:
                break;
        }
    }
    /**
     * 协议弹窗，同意后继续对应的登录方式
     * @param status
     */

    private void tipAgreement(Status status){
        // The arrow is shaken only while it is visible, which means the layout checkbox is
        // unchecked.
        if(mIvAgreementTips.getVisibility()==View.VISIBLE){
            ObjectAnimator animator = ObjectAnimator.ofFloat(mIvAgreementTips, "translationY",   0,    10, 0, -10,   0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(1);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(300);
            animator.start();
        }
        // Uses the top activity so the popup appears over whatever is in front, for example the
        // SDK auth page when it is opened from there.
        Activity activity = ActivityUtils.getTopActivity();
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(true)
                .asCustom(new LoginAgreementDialog(activity, mAgreementUrl, mPrivacyUrl, mOneKeyLoginCarrierName, mOneKeyLoginCarrierUrl, new DialogSubmitListener() {
                    @Override
                    public void onDialogCancel() {
                        UserBehaviorHelper.recordClick(pageName, "登录页协议弹窗", "拒绝");
                        isAgreementChecked = false;
                        mIvAgreementTips.setVisibility(View.VISIBLE);
                        mIvAgreementSelect.setImageResource(R.drawable.ic_login_out_unselect);
                        if (mPhoneNumberAuthHelper != null) {
                            mPhoneNumberAuthHelper.setProtocolChecked(false);
                        }
                    }

                    @Override
                    public void onDialogSubmit() {
                        UserBehaviorHelper.recordClick(pageName, "登录页协议弹窗", "同意");
                        isAgreementChecked = true;
                        mIvAgreementTips.setVisibility(View.GONE);
                        mIvAgreementSelect.setImageResource(R.drawable.ic_login_out_select);
                        if (mPhoneNumberAuthHelper != null) {
                            mPhoneNumberAuthHelper.setProtocolChecked(true);
                        }
                        requestDeviceInfoPermission(status, "");
                    }
                }))
                .show();
    }

    // 一键登录-配置授权页
    private void configLoginTokenPort() {
        // Removes every earlier registered view and XML config before adding new ones. This
        // matters because this method runs again on each successful pre-fetch, and each run builds
        // fresh overlay views.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.removePrivacyRegisterXmlConfig();
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(false);
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false);

        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(initDynamicView())
                .setRootViewId(0)
                .build());
        mPhoneNumberAuthHelper.addPrivacyAuthRegistViewConfig("", new AuthRegisterViewConfig.Builder()
                .setView(initPrivacyAuthRegistCancelView())
                .setRootViewId(2)
                .setCustomInterface(context -> {
                })
                .build());

        // Only API level 26 (Android 8.0) gets SCREEN_ORIENTATION_BEHIND; every other level locks
        // the auth page to sensor portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        OneKeyLoginHelper.setUiConfig(mPhoneNumberAuthHelper, screenOrientation, mAgreementUrl, mPrivacyUrl, numberColor,
                logBtnTextColor, switchAccTextColor, appPrivacyColor1, appPrivacyColor2);

        //授权页控件点击事件
        mPhoneNumberAuthHelper.setUIClickListener((code, context, jsonString) -> {
            try {
                UStruct uStruct = UStruct.newUStruct().build();
                switch (code) {
                    case "700003":
                        //协议勾选状态变化
                        uStruct.fromJson(new JSONObject(jsonString));
                        // Only the exact string "true" for isChecked counts as ticked; any other
                        // value leaves the box treated as unticked.
                        mQuickLoginBox = "true".equals(StringUtils.isEmptyReturn(uStruct.getIsChecked()));
                        UserBehaviorHelper.recordClick(pageName, "一键登录勾选协议", mQuickLoginBox ? "勾选" : "未勾选");
                        if (mQuickLoginIvAgreementTips != null) {
                            mQuickLoginIvAgreementTips.setVisibility(mQuickLoginBox ? View.GONE : View.VISIBLE);
                        }
                        break;
                    case "700007":
                        UserBehaviorHelper.recordClick(pageName, "一键登录页协议弹窗", "关闭");
                        break;
                    case "700008":
                        UserBehaviorHelper.recordClick(pageName, "一键登录页协议弹窗", "同意");
                        break;
                    // The SDK's own login button: this handler only records the tap and, when the
                    // box is unticked, shakes the hint. The return leaves just this lambda.
                    case "700002":
                        UserBehaviorHelper.recordClick(pageName, "登录", "一键手机号登录");
                        if (!mQuickLoginBox) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(mQuickLoginIvAgreementTips, "translationY",  0,  10, 0, -10, 0);
                            animator.setRepeatMode(ValueAnimator.RESTART);
                            animator.setRepeatCount(1);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setDuration(300);
                            animator.start();
                            return;
                        }
                        break;
                    // Opens the tapped protocol in the in-app web view after removing every 《 and
                    // then every 》 from its name. For example, "《用户协议》" becomes the title "用户协议".
                    case "700004":
                    case "700009":
                        //打开协议页面，标题去掉书名号
                        JSONObject protocolJson = new JSONObject(jsonString);
                        String name = protocolJson.optString("name").contains("《")
                                ? protocolJson.optString("name").replaceAll("《", "")
                                : protocolJson.optString("name");
                        String title = name.contains("》") ? name.replaceAll("》", "") : name;
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_TITLE", title);
                        bundle.putString("WEB_VIEW_URL", protocolJson.optString("url"));
                        ApplicationUtil.openH5Activity(this, bundle);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化sdk
     *
     * @param authInfo
     */
    public void initSMSLogin(String authInfo) {
        // The same listener receives the result of checkEnvAvailable below. On success only code
        // 600024 goes on to the pre-fetch with a 5000 ms timeout; any other success code stops the
        // chain silently, and a failure is recorded and leaves initSMSLogin false.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600024".equals(ret.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    initSMSLogin = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                initSMSLogin = false;
                UserBehaviorHelper.recordClick(pageName, "一键登录检测initSMSLogin", s);
            }
        });
        // When the helper is null the SDK is never configured, and the one-key chain never starts.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);//关闭日志上报
            mPhoneNumberAuthHelper.setAuthSDKInfo(authInfo);
            mPhoneNumberAuthHelper.checkEnvAvailable(2);
        }
    }

    /**
     * 预取号
     * @param overtime
     */
    public void accelerateLoginPage(final int overtime) {
        // A successful pre-fetch resets the auth page checkbox flag, rebuilds the auth page and
        // asks for a token with a 5000 ms timeout. So the auth page opens on its own, without a
        // tap from the user.
        mPhoneNumberAuthHelper.accelerateLoginPage(overtime, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                initSMSLogin = true;
                mQuickLoginBox = false;
                configLoginTokenPort();
                getLoginToken(5000);
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                initSMSLogin = false;
                UserBehaviorHelper.recordClick(pageName, "一键登录检测accelerateLoginPage", vendor + "===" + errorMsg);
            }
        });
    }

    /**
     * 一键登录 获取token
     * @param overtime
     */
    public void getLoginToken(int overtime) {
        // Replaces the listener set at init for token results. 600000 carries a token into the
        // permission step as ONE_KEY, 600001 is ignored, and a payload that cannot be parsed falls
        // back to the password screen.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                ApplicationUtil.dismissLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {

                    } else if ("600000".equals(ret.getCode())) {
                        if(!DeviceIdUtil.isDateTimeAuto(NavActivityNew.this)){
                            Toaster.show("应用运行需将系统时间设置为自动");
                            return;
                        }
                        requestDeviceInfoPermission(Status.ONE_KEY, ret.getToken());
                    }
                } catch (Exception e) {
                    jumpPwdLogin();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // 700000 closes the auth page, detaches the listener and finishes every activity,
                // which exits the app. 700001 does nothing. Any other code, or a parse error,
                // opens the password login screen.
                UserBehaviorHelper.recordClick(pageName, "一键登录检测getLoginToken", s);
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("700000".equals(ret.getCode()) || "700001".equals(ret.getCode())) {
                        if ("700000".equals(ret.getCode())) {
                            // The teardown is posted to the UI thread because it closes SDK views
                            // and finishes activities.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mPhoneNumberAuthHelper != null) {
                                        mPhoneNumberAuthHelper.hideLoginLoading();
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                        mPhoneNumberAuthHelper.setAuthListener(null);
                                    }
                                    LokApp.getInstance().finishAllActivity();
                                }
                            });
                        }
                    } else {
                        jumpPwdLogin();
                    }
                } catch (Exception e) {
                    jumpPwdLogin();
                }
            }
        });
        // Token retrieval runs against the listener set just above, so the order of these two
        // calls must stay as it is.
        mPhoneNumberAuthHelper.getLoginToken(this, overtime);
    }

    /**
     * 跳转密码登录
     */
    private void jumpPwdLogin() {
        // Posted to the UI thread so the SDK callbacks above can call it; it also closes any
        // loading dialog still open.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                ApplicationUtil.dismissLoadingDialog();
                ApplicationUtil.jumpToActivity(NavActivityNew.this, LoginActivity.class, null);
            }
        });
    }

    private void jumpWxLogin() {
        // Without WeChat installed the method returns before isClickWX is set or the loading
        // dialog is shown.
        if (!ApplicationUtil.isWechatInstalled(this)) {
            Toaster.show("您还未安装微信哦");
            return;
        }
        isClickWX = true;
        ApplicationUtil.showLoadingDialog(ActivityUtils.getTopActivity());

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state value in its response together with the auth code.
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }
    /**
     * In the audit environment the permission request is skipped. Otherwise the phone permission
     * is requested, with the delay flag set by the channel. The callback goes on whether or not it
     * was granted, and stops only if the activity that asked is finishing. Both branches upload
     * channel info before dispatching by status.
     */
    private void requestDeviceInfoPermission(Status status, String token){
        if(Constants.AuditEnv.AUDIT()){
            uploadChannelInfo();
            if (status == Status.WX) {
                jumpWxLogin();
            } else if (status == Status.PHONE) {
                jumpPwdLogin();
            } else if (status == Status.ONE_KEY) {
                jumpOneKeyLogin(token);
            }
            return;
        }

        Activity activity = ActivityUtils.getTopActivity();
        PermissionUtil.INSTANCE.requestPhonePermission(
                activity,
                true,
                ChannelUtil.getInstance().shouldDelayPhonePermissionRequest(),
                result->{
                    UserBehaviorHelper.recordLog(pageName, "设备权限", result ? "已授权" : "未授权");
                    if(activity.isFinishing()){
                        return;
                    }
                    uploadChannelInfo();
                    if (status == Status.WX) {
                        jumpWxLogin();
                    } else if (status == Status.PHONE) {
                        jumpPwdLogin();
                    } else if (status == Status.ONE_KEY) {
                        jumpOneKeyLogin(token);
                    }
                }
        );
    }

    /**
     * Fetches the session with an empty uid and local_code "0". The whole data object is saved to
     * EnvParamsManager before the null check on the parsed bean, so it is saved even when the bean
     * is null. A failed request or a reply without data changes nothing. Agreement URLs are updated
     * in memory and kept in MMKV for the next open, and the IM app key is saved to MMKV.
     */
    private void request() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("uid", "");
        params.put("local_code", "0");
        AppAsyncHttpHelper.httpsGet("/app/v1/user/session.php", params, ((success, response) -> {
            if (!success || response.optJSONObject("data") == null) {
                return;
            }
            SessionBean bean = GsonUtil.INSTANCE.toObject(response.optJSONObject("data").toString(), SessionBean.class);

            //登录环境、equality_power
            String login_env = response.optJSONObject("data").optString("login_env", "0");
            JSONObject equality_power = response.optJSONObject("data").optJSONObject("equality_power");
            AppLog.e("审核环境NavActivityNew：login_env==", login_env + "   equality_power==" + equality_power);

            //保存公用参数信息
            EnvParamsManager.getInstance().setEnvParamsBean(response.optJSONObject("data"));

            if(null==bean){
                return;
            }
            if(null!=bean.getAgreement()){
                mAgreementUrl = bean.getAgreement().getAgreement();
                mPrivacyUrl = bean.getAgreement().getPrivacy();
                MMKVUtils.INSTANCE().put("用户协议", mAgreementUrl);
                MMKVUtils.INSTANCE().put("隐私政策", mPrivacyUrl);
            }
            if(null!=bean.getYunxinAppkey()){
                MMKVUtils.INSTANCE().put("云信APPKEY",bean.getYunxinAppkey());
            }
        }));
    }
    /**
     * Sends the carrier token to the server login. A result code of 400 opens the warning screen
     * with the serialized result, started from the top activity unless that activity is missing or
     * finishing, in which case this one is used.
     */
    private void jumpOneKeyLogin(String token){
        LoginUtil loginUtil = new LoginUtil();
        loginUtil.oneKeyLogin(ActivityUtils.getTopActivity(), token, (info) -> {
            if(null!=info && info.getCode()==400){
                runOnUiThread(() -> {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Activity activity = (topActivity == null || topActivity.isFinishing()) ? this : topActivity;
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_warning_info", GsonUtil.INSTANCE.toString(info));
                    ApplicationUtil.jumpToActivity(activity, LoginWarningHintActivity.class, bundle);
                });
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Closes any loading dialog, stops event delivery, posts the SDK auth page teardown, and
     * clears the cached WeChat user info.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationUtil.dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mPhoneNumberAuthHelper.setAuthListener(null);
                }
            }
        });
        Constants.wxUserInfo = null;

    }

    /**
     * Events are maps keyed by "事件" and are delivered on the main thread. The destroy event tears
     * down the one-key auth page. For the WeChat event, a non-null Constants.wxCode means an auth
     * code arrived and server login starts. A null code is treated as a cancel, but only if this
     * screen sent the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HashMap<String, Object> data) {
        if (data.containsKey("事件")) {
            String event = StringUtils.isEmptyReturn((String) data.get("事件"));
            switch (event) {
                case "登录页_销毁一键登录":
                    if (mPhoneNumberAuthHelper != null) {
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    break;
                case "登录页_微信登录":
                    if (null != Constants.wxCode) {
                        LoginUtil loginUtil = new LoginUtil();
                        // A result code of 400 opens the warning screen in the same way as the
                        // one-key path, falling back to this activity when the top one is missing
                        // or finishing.
                        loginUtil.doWXLogin(ActivityUtils.getTopActivity(), info -> {
                            if(null!=info && info.getCode()==400){
                                runOnUiThread(() -> {
                                    Activity topActivity = ActivityUtils.getTopActivity();
                                    Activity activity = (topActivity == null || topActivity.isFinishing()) ? this : topActivity;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_warning_info", GsonUtil.INSTANCE.toString(info));
                                    ApplicationUtil.jumpToActivity(activity, LoginWarningHintActivity.class, bundle);
                                });
                            }
                        });
                    } else {
                        if (isClickWX) {
                            Toaster.show("微信登录已取消");
                            ApplicationUtil.dismissLoadingDialog();
                            isClickWX = false;
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Both the audit and the permission branches call this before dispatching, so channel info is
     * sent once for each login attempt.
     */
    private void uploadChannelInfo(){
        ChannelDeferredTaskHelper.runUploadChannelInfo(pageName);
    }

    /**
     * Back finishes every activity instead of calling super, so pressing back on the login screen
     * exits the app rather than returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        //application退出全部activity
        LokApp.getInstance().finishAllActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
