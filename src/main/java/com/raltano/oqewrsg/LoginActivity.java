/*
 * Drives the phone login and registration screen, with two modes: SMS verification code and
 * password. onCreate sets the page name and binding, then initView wires every listener. Login
 * starts either from the button or automatically once the phone and code lengths are complete, and
 * goes through LoginUtil. The isPasswordLogin flag is shared by the toggle, the text watchers, the
 * button styling and phoneLogin, so it decides which fields are read and which login type is sent.
 */
package com.raltano.oqewrsg;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dralenix.mylove.R;
import com.dralenix.mylove.databinding.ActivityLoginBinding;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.permission.PermissionUtil;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.LoginWarningInfo;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ChannelDeferredTaskHelper;
import com.raltano.oqewrsg.util.ChannelUtil;
import com.raltano.oqewrsg.util.DeviceIdUtil;
import com.raltano.oqewrsg.util.GsonUtil;
import com.raltano.oqewrsg.util.LoginUtil;
import com.raltano.oqewrsg.util.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Set in onCreate before initView runs. Every listener reads the input fields through it, so
     * none of them may run before it is assigned.
     */
    private ActivityLoginBinding binding;
    /**
     * Starts false, so the screen opens in SMS-code mode. Only the login-type toggle flips it.
     */
    private boolean isPasswordLogin = false;

    /**
     * Requests permissions, fills the header and tip text, and attaches the click and text
     * listeners. Each click path first checks that the system time is set to automatic and stops
     * with a toast if not.
     */
    private void initView() {
        // Outside the audit environment, the channel info upload waits for the phone-permission
        // result. It is skipped if the activity is finishing by then. In the audit environment it
        // is uploaded at once.
        if (!Constants.AuditEnv.AUDIT()) {
            //登录页获取一次读取设备信息权限
            PermissionUtil.INSTANCE.requestPhonePermission(this, true,
                    ChannelUtil.getInstance().shouldDelayPhonePermissionRequest(),
                    result -> {
                        UserBehaviorHelper.recordLog(pageName, "设备权限", result ? "已授权" : "未授权");
                        if (isFinishing()) return;
                        uploadChannelInfo();
                    });
        } else {
            uploadChannelInfo();
        }
        binding.topLayout.viewBottom.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvForgotPassword.setVisibility(View.GONE);
        binding.topLayout.tvTitle.setText("手机号登录/注册");
        // The tip's user count comes only from the current clock. It changes with the year digits,
        // month, day and hour, not with any server data.
        String time = TimeUtil.getFormatTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
        String[] split = time.split("-");
        // Worked example: year digits 2 and 4 sum to 6. Month 10 gives (int)(10*0.8)=8. Day 3
        // gives 9, padded to "09". Hour 5 gives 20. The string is concatenated as 6, 8, 09, 20,
        // giving "680920".
        String finaNum = String.valueOf(Integer.parseInt(split[0].substring(2, 3)) + Integer.parseInt(split[0].substring(3, 4)));
        finaNum += ((int) (Integer.parseInt(split[1]) * (0.8)));
        int dayPart = Integer.parseInt(split[2]) * 3;
        finaNum += dayPart < 10 ? "0" + dayPart : dayPart;
        int hourPart = Integer.parseInt(split[3]) * 4;
        finaNum += hourPart < 10 ? "0" + hourPart : hourPart;
        // The colour span below always covers characters 3 to 17. Index 3 is just after the
        // three-character prefix, so it starts at the number whatever the number's length.
        SpannableString spannableString = new SpannableString("附近有" + finaNum + "位“已真人认证”用户在线\n登录即可查看");
        //颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#202020")), 3, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);

        //忘记密码
        binding.tvForgotPassword.setOnClickListener(view -> {
            UserBehaviorHelper.recordClick(pageName, "登录/注册", "忘记密码");
            ApplicationUtil.jumpToActivity(this, ForgotPasswordActivity.class, null);
        });

        //获取验证码
        binding.btnMobileVerifyBegin.setTextAfterColor("#929499");
        binding.btnMobileVerifyBegin.setTextBeforeColor("#4CA6FF");
        binding.btnMobileVerifyBegin.setOnClickListener(v -> {
            if (!DeviceIdUtil.isDateTimeAuto(this)) {
                Toaster.show("应用运行需将系统时间设置为自动");
                return;
            }
            UserBehaviorHelper.recordClick(pageName, "登录/注册", "获取验证码");
            requestVerifyCode();
        });

        //登录注册按钮
        binding.ivLogin.setOnClickListener(view -> {
            // Manual login is allowed even when the button is styled as disabled. phoneLogin only
            // checks the phone format, not the code or password length.
            if (!DeviceIdUtil.isDateTimeAuto(this)) {
                Toaster.show("应用运行需将系统时间设置为自动");
                return;
            }
            UserBehaviorHelper.recordClick(pageName, "登录/注册", "手动点击登录");
            phoneLogin();
        });

        //切换验证码/密码登录
        binding.tvLoginType.setOnClickListener(v -> {
            if (!DeviceIdUtil.isDateTimeAuto(this)) {
                Toaster.show("应用运行需将系统时间设置为自动");
                return;
            }
            // The login button's top margin is 28dp in code mode and 8dp in password mode. The new
            // params must be set back on the view to take effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivLogin.getLayoutParams();
            if (isPasswordLogin) {
                UserBehaviorHelper.recordClick(pageName, "登录/注册", "点击手机号登录");
                binding.topLayout.tvTitle.setText("手机号登录/注册");
                binding.llPassword.setVisibility(View.GONE);
                binding.tvForgotPassword.setVisibility(View.GONE);
                binding.llCode.setVisibility(View.VISIBLE);
                binding.tvLoginType.setText("密码登录");
                layoutParams.topMargin = ApplicationUtil.dip2px(28);
            } else {
                UserBehaviorHelper.recordClick(pageName, "登录/注册", "点击密码登录");
                binding.topLayout.tvTitle.setText("密码登录");
                binding.llPassword.setVisibility(View.VISIBLE);
                binding.tvForgotPassword.setVisibility(View.VISIBLE);
                binding.llCode.setVisibility(View.GONE);
                binding.tvLoginType.setText("手机号登录");
                layoutParams.topMargin = ApplicationUtil.dip2px(8);
            }
            binding.ivLogin.setLayoutParams(layoutParams);
            // The flag flips after the views are swapped, so each branch above reads the old mode.
            // setLoginBtnState then restyles the button for the new mode.
            isPasswordLogin = !isPasswordLogin;
            setLoginBtnState();
        });

        //back
        binding.topLayout.ivBack.setOnClickListener(view -> finish());

        // Typing in the phone field restyles the button. In code mode it also auto-logs in once
        // the phone has 11 characters and the code has 4.
        binding.etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnState();
                if (isPasswordLogin)
                    return;
                // Both fields are checked on every keystroke. If the phone is edited while still
                // 11 long with a 4-digit code, login can fire again.
                if (Objects.requireNonNull(binding.etPhone.getText()).toString().length() == 11
                        && Objects.requireNonNull(binding.etPhoneCode.getText()).toString().length() == 4) {
                    if (!DeviceIdUtil.isDateTimeAuto(LoginActivity.this)) {
                        Toaster.show("应用运行需将系统时间设置为自动");
                        return;
                    }
                    UserBehaviorHelper.recordClick(pageName, "登录/注册", "自动登录");
                    phoneLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Typing the fourth code digit with an 11-character phone triggers login without a tap.
        // Unlike the phone watcher, this one does not check the mode.
        binding.etPhoneCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnState();
                if (Objects.requireNonNull(binding.etPhone.getText()).toString().length() == 11
                        && Objects.requireNonNull(binding.etPhoneCode.getText()).toString().length() == 4) {
                    if (!DeviceIdUtil.isDateTimeAuto(LoginActivity.this)) {
                        Toaster.show("应用运行需将系统时间设置为自动");
                        return;
                    }
                    UserBehaviorHelper.recordClick(pageName, "登录/注册", "自动登录");
                    phoneLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The password field only affects button styling. Password login always needs a tap.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The phone must pass regexInput. Otherwise only a toast is shown and nothing is sent.
     */
    private void phoneLogin() {
        if (regexInput()) {
            LoginUtil loginUtil = new LoginUtil();
            Activity activity = LokApp.getInstance().currentActivity();
            String phone = binding.etPhone.getText().toString().trim();
            String verifyCode = binding.etPhoneCode.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();
            // Type "8" sends a password login and "1" a code login. All three field values are
            // always passed, whatever the mode.
            String loginType = isPasswordLogin ? "8" : "1";
            loginUtil.Login(activity, phone, verifyCode, password, loginType, info -> {
                // Only a result with code 400 is handled here. Its info is serialised to JSON and
                // passed to the warning screen under "extra_warning_info".
                if (info != null && info.getCode() == 400) {
                    runOnUiThread(() -> {
                        // The warning screen is opened from the current top activity. It falls
                        // back to this one when there is no top activity or it is finishing.
                        Activity act = ActivityUtils.getTopActivity();
                        if (act == null || act.isFinishing()) {
                            act = this;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_warning_info", GsonUtil.INSTANCE.toString(info));
                        ApplicationUtil.jumpToActivity(act, LoginWarningHintActivity.class, bundle);
                    });
                }
            });
        } else {
            Toaster.show("请输入正确的手机号码!");
        }
    }

    /**
     * Trims the phone text and matches it against the pattern below.
     */
    private boolean regexInput() {
        String inputStr = binding.etPhone.getText().toString().trim();
        // Requires exactly 11 digits, starting with 1. For example, "13800000000" passes, while
        // "2380000000" and a 10-digit number fail.
        String regex = "^1\\d{10}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(inputStr);
        return m.matches();
    }

    /**
     * Sends the SMS request with type "2" for a phone that passes regexInput. Otherwise it only
     * shows a toast.
     */
    private void requestVerifyCode() {
        if (regexInput()) {
            AsyncHttpHelper.RequestParams httpParams = new AsyncHttpHelper.RequestParams();
            httpParams.put("phone", binding.etPhone.getText().toString().trim());
            httpParams.put("type", "2");
            // If showing the loading dialog throws, it is dismissed at once. The request is still
            // sent.
            try {
                ApplicationUtil.showLoadingDialog(LokApp.getInstance().currentActivity());
            } catch (Exception e) {
                ApplicationUtil.dismissLoadingDialog();
            }
            AppAsyncHttpHelper.httpsPost("/app/v1/user/send_sms.php", httpParams,
                    new AsyncHttpHelper.OnHttpListener<JSONObject>() {
                        @Override
                        public void onHttpListener(boolean isSuccess, JSONObject jsonObject) {
                            handleVerifyCodeResponse(isSuccess, jsonObject);
                        }
                    });
        } else {
            Toaster.show("请输入正确的手机号码!");
        }
    }

    /**
     * Dismisses the loading dialog first, so it closes on every outcome, including the JSON error
     * path.
     */
    private void handleVerifyCodeResponse(boolean isSuccess, JSONObject jsonObject) {
        try {
            ApplicationUtil.dismissLoadingDialog();
        } catch (Exception ignore) {

        }
        if (!isSuccess) {
            Toaster.show(getResources().getString(R.string.network_err));
            return;
        }
        // A missing or non-200 code shows the server's desc. The network-error string is used when
        // desc is absent.
        if (jsonObject.optInt("code", -1) != 200) {
            Toaster.show(jsonObject.optString("desc", this.getResources().getString(R.string.network_err)));
            return;
        }
        int result;
        try {
            // Throws JSONException when data or data.result is missing. That case is only printed,
            // with no toast.
            result = jsonObject.getJSONObject("data").getInt("result");
            // Only result 1 counts as sent. It hides the keyboard, starts the button countdown and
            // enables the code field.
            if (result == 1) {
                ApplicationUtil.hideKeyboard(LoginActivity.this,
                        binding.btnMobileVerifyBegin.getWindowToken());
                binding.btnMobileVerifyBegin.startCountDown();
                binding.etPhoneCode.setEnabled(true);
                return;
            }
            // Any other result value shows the server's desc, or the network-error text.
            Toaster.show(jsonObject.optString("desc", this.getResources().getString(R.string.network_err)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only changes colours, not clickability. The button uses the main colour when the current
     * mode's fields are complete, and gray otherwise.
     */
    private void setLoginBtnState() {
        if (isPasswordLogin) {
            // Password mode needs an 11-character phone and a password of at least 6 characters.
            if (Objects.requireNonNull(binding.etPhone.getText()).toString().length() == 11
                    && Objects.requireNonNull(binding.etPassword.getText()).toString().length() >= 6) {
                binding.ivLogin.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main)).intoBackground();
                binding.ivLogin.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                binding.ivLogin.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main_gray)).intoBackground();
                binding.ivLogin.setTextColor(ColorUtils.getColor(R.color.btn_text_color_un));
            }
        } else {
            // Code mode needs an 11-character phone and exactly 4 code characters, the same
            // lengths that trigger auto-login.
            if (Objects.requireNonNull(binding.etPhone.getText()).toString().length() == 11
                    && Objects.requireNonNull(binding.etPhoneCode.getText()).toString().length() == 4) {
                binding.ivLogin.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main)).intoBackground();
                binding.ivLogin.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                binding.ivLogin.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main_gray)).intoBackground();
                binding.ivLogin.setTextColor(ColorUtils.getColor(R.color.btn_text_color_un));
            }
        }
    }

    /**
     * 上报渠道信息
     */
    private void uploadChannelInfo() {
        // Runs with this page's name, which onCreate sets before initView can reach here.
        ChannelDeferredTaskHelper.runUploadChannelInfo(pageName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName must be set before initView, because the permission callback and the click logs
        // record it.
        pageName = "登录页面";
        // Inflates the layout and keeps the binding that the status bar setup and initView both
        // depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        StatusBarUtil.setCustomStatusBar(this, binding.topLayout.statusBarView);
        initView();
    }

}
