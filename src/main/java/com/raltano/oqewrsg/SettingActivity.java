/*
 * Hosts the app's settings screen: it binds the rows and switches of activity_setting_v1 to one
 * click listener and one checked-change listener, which dispatch on the view id. The three
 * reminder switches read and write boolean flags in MMKV, and the message switch also turns IM
 * notifications and mixed push on or off. Which rows show depends on the audit flag, the user's
 * gender, a function-status price flag and a show_report setting. Logging out, switching
 * environment and clearing data each go through a confirmation popup first. Logging out only
 * clears local state after the server returns code 200.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.hunjing.moon.lib_common.ui.dialog.CommonDialog;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.im.InstantMessageManager;
import com.raltano.oqewrsg.model.MySettingDataModel;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ConfigDataHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * Listens to its own views. onClick covers every row registered in initView, and onCheckedChanged
 * covers the three Switches, so each new row needs both a setOnClickListener call and a case in
 * the switch.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView mBtnBack;
    private TextView mTextViewTitle;
    private Switch mBtnSettingMessage;
    private Switch mBtnSettingSound;
    private Switch mBtnSettingVibration;
    private RelativeLayout mRlBlacklist;
    private RelativeLayout rlPrivacySetting;
    private RelativeLayout rlCollectionList;
    private RelativeLayout rlPrivacProtection;
    private RelativeLayout rlShareList;
    private RelativeLayout mTextViewFeedBack;
    private RelativeLayout mTextViewAbout;
    private RelativeLayout mLayoutSettingClearCache;
    private TextView mTextViewCacheSize;
    private RelativeLayout mRlDatingSettings;
    private RelativeLayout mRlPriceSettings;
    private RelativeLayout mSettingEnvironment;
    /**
     * Created once in onCreate with a null argument and triggered again on every onResume, so its
     * work repeats each time the screen comes back to the front.
     */
    private MySettingDataModel mySettingDataModel;
    private View statusBarView;
    private RelativeLayout rlAccountSecurity;
    private RelativeLayout mRlReportRecord;
    private ConstraintLayout mClTeenMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_v1);
        pageName = "设置页";
        // The model must exist before the first onResume, which always follows onCreate.
        mySettingDataModel = new MySettingDataModel(null);
        initView();
        // Must run after initView, because the simulated click in initBundle only does something
        // once mClTeenMode has its click listener.
        initBundle();
    }

    private void initBundle() {
        // When the starting Intent carries the extra "1", the teen-mode row is clicked in code.
        // The screen then opens TeenModeShowActivity at once, just as if the user had tapped it.
        // Any other value, or a missing extra, does nothing.
        if ("1".equals(getIntent().getStringExtra("open_teen_mode_show"))) {
            mClTeenMode.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check never fails, because onCreate always assigns the field before onResume
        // runs.
        if (mySettingDataModel != null) {
            mySettingDataModel.call();
        }
    }

    /**
     * Each flag is keyed by the prefix from Constants.userDiff() plus a fixed label, and defaults
     * to true when nothing has been stored yet. These are the same keys that onCheckedChanged
     * writes.
     */
    private void initToggleButtonStatus() {
        mBtnSettingMessage.setChecked(MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "新消息提醒", true));
        mBtnSettingSound.setChecked(MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "声音提醒", true));
        mBtnSettingVibration.setChecked(MMKVUtils.INSTANCE().getBool(Constants.userDiff() + "振动提醒", true));
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        mBtnBack = findViewById(R.id.header_img_btn_back);
        mTextViewTitle = findViewById(R.id.header_tv_title);
        mBtnSettingMessage = findViewById(R.id.setting_message_iv);
        mBtnSettingSound = findViewById(R.id.setting_sound_iv);
        mBtnSettingVibration = findViewById(R.id.setting_vibration_iv);
        mClTeenMode = findViewById(R.id.cl_teen_mode);
        mRlBlacklist = findViewById(R.id.setting_back_list);
        mTextViewFeedBack = findViewById(R.id.setting_feedback);
        mTextViewAbout = findViewById(R.id.setting_about);
        mTextViewCacheSize = findViewById(R.id.setting_clear_cache_tv);
        mLayoutSettingClearCache = findViewById(R.id.setting_clear_cache);
        rlAccountSecurity = findViewById(R.id.rl_account_security);
        mRlDatingSettings = findViewById(R.id.rl_dating_settings);
        mRlPriceSettings = findViewById(R.id.rl_price_settings);
        mSettingEnvironment = findViewById(R.id.setting_environment);
        rlPrivacySetting = findViewById(R.id.rl_privacy_setting);
        rlCollectionList = findViewById(R.id.rl_collectionList);
        rlPrivacProtection = findViewById(R.id.rl_privacy_protection);
        rlShareList = findViewById(R.id.rl_share_list);
        mRlReportRecord = findViewById(R.id.rl_report_record);
        mClTeenMode.setOnClickListener(this);
        rlPrivacySetting.setOnClickListener(this);
        rlCollectionList.setOnClickListener(this);
        rlPrivacProtection.setOnClickListener(this);
        rlShareList.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnSettingMessage.setOnCheckedChangeListener(this);
        mBtnSettingSound.setOnCheckedChangeListener(this);
        mBtnSettingVibration.setOnCheckedChangeListener(this);
        rlAccountSecurity.setOnClickListener(this);
        mRlDatingSettings.setOnClickListener(this);
        mRlPriceSettings.setOnClickListener(this);
        mRlBlacklist.setOnClickListener(this);
        mTextViewFeedBack.setOnClickListener(this);
        mTextViewAbout.setOnClickListener(this);
        mSettingEnvironment.setOnClickListener(this);
        // The logout row gets its listener without being kept in a field, because nothing else
        // here needs it.
        findViewById(R.id.setting_logout).setOnClickListener(this);
        mLayoutSettingClearCache.setOnClickListener(this);
        mRlReportRecord.setOnClickListener(this);
        mTextViewTitle.setText("设置");
        // The checked-change listeners are already attached by this point. Any switch whose stored
        // value differs from its layout default will fire onCheckedChanged here. That writes the
        // same value back and, for the message switch, pushes the state to the IM SDK.
        initToggleButtonStatus();
        // Shows the Glide cache size as a label when the screen opens. The label is updated again
        // only in clearCache.
        mTextViewCacheSize.setText(GlideUtil.getCacheSize());

        // In the audit environment the dating and report rows are hidden, and the price row keeps
        // whatever visibility the layout gives it. Outside audit, every row's visibility is set
        // explicitly.
        if (Constants.AuditEnv.AUDIT()) {
            mRlDatingSettings.setVisibility(View.GONE);
            mRlReportRecord.setVisibility(View.GONE);
        } else {
            // Women see the price row only when function_status.setting_price is 1, and never the
            // dating row. Everyone else sees the dating row and never the price row.
            if (AppUser.getInstance().isWoman()) {
                if (AppUser.getInstance().getCommonInfo().getFunction_status().getSetting_price() == 1) {
                    mRlPriceSettings.setVisibility(View.VISIBLE);
                } else {
                    mRlPriceSettings.setVisibility(View.GONE);
                }
                mRlDatingSettings.setVisibility(View.GONE);
            } else {
                mRlDatingSettings.setVisibility(View.VISIBLE);
                mRlPriceSettings.setVisibility(View.GONE);
            }

            // The report row appears only when show_report is exactly "1" after passing through
            // StringUtils.isEmptyReturn. Any other value hides it.
            if ("1".equals(StringUtils.isEmptyReturn(AppUser.getInstance().getSettingInfo().getShow_report()))) {
                mRlReportRecord.setVisibility(View.VISIBLE);
            } else {
                mRlReportRecord.setVisibility(View.GONE);
            }
        }

        // Runs last so the status-bar spacer is set up after all other views are bound.
        StatusBarUtil.setCustomStatusBar(this, statusBarView);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The handler reads each Switch's isChecked() rather than the isChecked argument. Both
        // hold the new state when the listener fires.
        switch (compoundButton.getId()) {
            case R.id.setting_message_iv:
                // Turning the message switch off affects two things: the SDK's local notification
                // toggle and the server-side mixed-push state. The result of the push call is only
                // logged and never changes the switch.
                NIMClient.toggleNotification(mBtnSettingMessage.isChecked());
                NIMClient.getService(MixPushService.class).enable(mBtnSettingMessage.isChecked())
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // The log text uses the switch state at the moment the callback
                                // runs, not at the moment the request was sent.
                                AppLog.i("SettingActivity", mBtnSettingMessage.isChecked() ? "离线推送开启成功" : "离线推送关闭成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                AppLog.i("SettingActivity", mBtnSettingMessage.isChecked() ? "离线推送开启失败，code=" + code : "离线推送关闭失败，code=" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                AppLog.i("SettingActivity", mBtnSettingMessage.isChecked() ? "离线推送开启异常；" + exception.getMessage() : "离线推送关闭异常；" + exception.getMessage());
                            }
                        });
                // The flag is saved right away, without waiting for the push callback, so a failed
                // push change still leaves the new local value stored.
                MMKVUtils.INSTANCE().put(Constants.userDiff() + "新消息提醒", mBtnSettingMessage.isChecked());
                break;
            case R.id.setting_sound_iv:
                // Sound and vibration only store a flag here. Whatever reads these keys elsewhere
                // decides the effect.
                MMKVUtils.INSTANCE().put(Constants.userDiff() + "声音提醒", mBtnSettingSound.isChecked());
                break;
            case R.id.setting_vibration_iv:
                MMKVUtils.INSTANCE().put(Constants.userDiff() + "振动提醒", mBtnSettingVibration.isChecked());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_teen_mode:
                Bundle bundle = new Bundle();
                // The teen-mode screen gets the current user id and open="1". This is the same
                // path initBundle triggers.
                bundle.putString("uid", AppUser.getInstance().getUserInfo().getId());
                bundle.putString("open", "1");
                ApplicationUtil.jumpToActivity(this, TeenModeShowActivity.class, bundle);
                break;
            case R.id.header_img_btn_back:
                finish();
                break;
            case R.id.rl_account_security:
                ApplicationUtil.jumpToActivity(this, AccountSecurityActivity.class, null);
                break;
            case R.id.setting_back_list:
                ApplicationUtil.jumpToActivity(this, BlackListActivity.class, null);
                break;
            case R.id.setting_feedback:
                ApplicationUtil.jumpToActivity(this, FeedBackActivity.class, null);
                break;
            case R.id.setting_about:
                ApplicationUtil.jumpToActivity(this, AboutUsActivity.class, null);
                break;
            case R.id.setting_logout:
                UserBehaviorHelper.recordClick(pageName, "底部", "退出登录");
                // Outside the audit environment, a user whose is_binding is "0" is asked to bind a
                // phone instead of being asked to confirm logout. Choosing "去绑定" opens
                // BindPhoneActivity, and cancelling does nothing, so logout never happens on this
                // branch.
                if (!Constants.AuditEnv.AUDIT() && "0".equals(AppUser.getInstance().getUserInfo().getIs_binding())) {
                    new XPopup.Builder(SettingActivity.this)
                            .asCustom(new CommonDialog(SettingActivity.this, 0, "温馨提示",
                                    "建议绑定手机，保护您的账号安全！", "去绑定", "取消", R.color.red, new DialogSubmitListenerValue<String>() {
                                @Override
                                public void onDialogCancel() {
                                }

                                @Override
                                public void onDialogSubmit(String s) {
                                    UserBehaviorHelper.recordClick(pageName, "绑定手机弹窗", "去绑定");
                                    ApplicationUtil.jumpToActivity(SettingActivity.this, BindPhoneActivity.class, null);
                                }
                            })).show();
                } else {
                    new XPopup.Builder(SettingActivity.this)
                            .asCustom(new CommonDialog(SettingActivity.this, 0, "系统提示",
                                    "您确定要退出吗？", "确定", "取消", R.color.red, new DialogSubmitListenerValue<String>() {
                                @Override
                                public void onDialogCancel() {
                                    UserBehaviorHelper.recordClick(pageName, "退出登录弹窗", "取消");
                                }

                                @Override
                                public void onDialogSubmit(String s) {
                                    UserBehaviorHelper.recordClick(pageName, "退出登录弹窗", "确定");
                                    // Logout starts only after the user confirms in the dialog.
                                    logout();
                                }
                            })).show();
                }
                break;
            case R.id.setting_clear_cache:
                //清除应用数据
                new XPopup.Builder(LokApp.getInstance().currentActivity())
                        .asCustom(new CommonDialog(SettingActivity.this, 0, "清除数据",
                                "会自动执行【重置并关闭应用】操作", "清除", "取消", R.color.red, new DialogSubmitListenerValue<String>() {
                            @Override
                            public void onDialogCancel() {
                            }

                            @Override
                            public void onDialogSubmit(String s) {
                                // Confirming does not call clearCache. It passes this app's package
                                // name to clearAppUserData, which runs a pm clear shell command
                                // for that package.
                                clearAppUserData(getPackageName());
                            }
                        })).show();
                break;
            case R.id.rl_dating_settings://约会设置
                ApplicationUtil.jumpToActivity(this, DatingSettingActivity.class, null);
                break;
            case R.id.rl_share_list://SDK信息说明
                // If the config has no H5 URL block, or no SDK explanation entry, the tap is
                // ignored and nothing opens.
                if (ConfigDataHelper.getInstance().getConfigDataBean().getH5Url() == null
                        || ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getSdkExplain() == null) {
                    return;
                }
                Bundle sdkExplainBundle = new Bundle();
                // The title and URL go through StringUtils.isEmptyReturn before they are put under
                // the WEB_VIEW_TITLE and WEB_VIEW_URL keys that openH5Activity reads.
                sdkExplainBundle.putString("WEB_VIEW_TITLE", StringUtils.isEmptyReturn(ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getSdkExplain().getTitle()));
                sdkExplainBundle.putString("WEB_VIEW_URL", StringUtils.isEmptyReturn(ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getSdkExplain().getUrl()));
                ApplicationUtil.openH5Activity(this, sdkExplainBundle);
                break;
            case R.id.rl_collectionList:
                // This follows the same guard-and-open pattern as the SDK row, but uses the
                // collect entry of the H5 config.
                if (ConfigDataHelper.getInstance().getConfigDataBean().getH5Url() == null
                        || ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getCollect() == null) {
                    return;
                }
                Bundle collectBundle = new Bundle();
                collectBundle.putString("WEB_VIEW_TITLE", StringUtils.isEmptyReturn(ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getCollect().getTitle()));
                collectBundle.putString("WEB_VIEW_URL", StringUtils.isEmptyReturn(ConfigDataHelper.getInstance().getConfigDataBean().getH5Url().getCollect().getUrl()));
                ApplicationUtil.openH5Activity(this, collectBundle);
                break;
            case R.id.rl_privacy_protection://隐私保护
                ApplicationUtil.jumpToActivity(this, PrivacyProtectionActivity.class, null);
                break;
            case R.id.rl_privacy_setting://个人隐私设置
                ApplicationUtil.jumpToActivity(this, PrivacySettingActivity.class, null);
                break;
            case R.id.rl_price_settings://价格设置
                ApplicationUtil.jumpToActivity(this, SetPriceActivity.class, null);
                break;
            case R.id.rl_report_record://举报记录
                ApplicationUtil.jumpToActivity(this, ReportRecordActivity.class, null);
                break;
            case R.id.setting_environment://环境切换
                // The chosen item's display text is stored as-is. For example, picking the second
                // row stores "测试环境" under the "开发环境" key.
                String[] items = new String[]{"正式环境", "测试环境", "审核环境"};
                new XPopup.Builder(this)
                        .maxHeight(ApplicationUtil.dip2px(350))
                        .asCenterList("切换环境后杀死后台重新打开", items,
                                (position, text) -> {
                                    // Switching environment repeats the local part of logout:
                                    // analytics sign-off, user state cleared, badge removed, IM
                                    // logout. It does not call the server logout endpoint.
                                    MobclickAgent.onProfileSignOff();
                                    AppUser.getInstance().setLogin(false);
                                    AppUser.getInstance().clearInfo();
                                    ShortcutBadger.removeCount(LokApp.getInstance());
                                    InstantMessageManager.getInstants().logout();
                                    MMKVUtils.INSTANCE().put("开发环境", text);
                                    // The process is killed right after the value is stored and
                                    // all activities are finished. The chosen environment is
                                    // therefore only read on a fresh start.
                                    LokApp.getInstance().finishAllActivity();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                })
                        .show();
                break;
            default:
                break;
        }
    }

    private void logout() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The loading dialog is shown before the request and dismissed first thing in the
        // callback, whatever the result.
        ApplicationUtil.showLoadingDialog(this);
        AppAsyncHttpHelper.httpsPost("/app/user/logout.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject data) {
                ApplicationUtil.dismissLoadingDialog();
                // Local state is cleared only when the response code is 200. On any other code the
                // user stays logged in here, and the loading dialog is simply dismissed.
                if (data.optInt("code") == 200) {
                    AppLog.i("UMLog", "友盟账号登出");
                    MobclickAgent.onProfileSignOff();
                    AppUser.getInstance().setLogin(false);
                    AppUser.getInstance().clearInfo();
                    ShortcutBadger.removeCount(LokApp.getInstance());
                    InstantMessageManager.getInstants().logout();
                    // The main navigation activity is opened first, and then every other activity
                    // is finished, which leaves NavActivityNew as the only screen.
                    ApplicationUtil.jumpToActivity(SettingActivity.this, NavActivityNew.class, null);
                    ActivityUtils.finishOtherActivities(NavActivityNew.class);
                }
            }
        });
        // This runs as soon as the request is sent, without waiting for the response, so
        // notifications are cancelled even if the server logout later fails.
        LokApp.getInstance().cancelAllNotification();
    }

    public static void clearAppUserData(String packageName) {
        // Builds the shell command by appending the package name to "pm clear ". With the caller
        // above, the command clears this app's own data.
        execRuntimeProcess("pm clear " + packageName);
    }


    public static void execRuntimeProcess(String cmd) {
        try {
            // Runtime.exec(String) splits the command on whitespace, starts the process and
            // returns without waiting for it to finish or reading its output.
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            // An IOException from starting the process is only printed, so the caller gets no sign
            // that the command did not run.
            e.printStackTrace();
        }
    }
    /**
     * Clears Glide's disk cache through both GlideUtil helpers, then refreshes the size label that
     * initView first filled.
     */
    private void clearCache() {
        GlideUtil.cleanCatchDisk();
        GlideUtil.clearCacheDiskSelf();
        mTextViewCacheSize.setText(GlideUtil.getCacheSize());
    }


}
