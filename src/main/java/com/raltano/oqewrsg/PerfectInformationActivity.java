/*
 * Runs the profile-completion step of registration: the user picks a sex, a Chinese-character
 * nickname, an avatar, an age and an optional inviter id, then submits them to the server.
 * initView binds views and listeners, and initData fills defaults from two random-value requests
 * and the stored invite uid. The sex chosen, held in fakeSex, drives the avatar shown, the avatar
 * URL sent, the submit button colour and the checks. Submitting may ask for phone permission, then
 * posts the profile, stores the login data, loads the session config and opens MainActivity.
 */
package com.raltano.oqewrsg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.permission.PermissionUtil;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.behavior.UserBehaviorHelper;
import com.raltano.oqewrsg.dialog.RegisterWarningDialog;
import com.raltano.oqewrsg.manager.EnvParamsManager;
import com.raltano.oqewrsg.model.MyInfoModel;
import com.raltano.oqewrsg.presenter.HeaderImagePresenter;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.ButtonUtils;
import com.raltano.oqewrsg.util.ChannelUtil;
import com.raltano.oqewrsg.util.ConfigDataHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.InviteInstallParamUtil;
import com.raltano.oqewrsg.util.StatusBarUtil;
import com.raltano.oqewrsg.widget.AreaPickerDialogNew;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every tappable row and its own TextWatcher for the
 * nickname field, so typing refreshes the submit button colour.
 */
public class PerfectInformationActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private View statusBarView;
    private ImageView ivPerfectFinish;
    private ImageView ivHead;
    private TextView mTvRefreshAvatar;
    private EditText etNickname;
    private EditText etInviteId;
    private ShapeLinearLayout mSlSexMan;
    private DrawableTextView mDtvSexMan;
    private ShapeLinearLayout mSlSexWoman;
    private DrawableTextView mDtvSexWoman;
    private ShapeTextView tvSubmit;
    private ShapeConstraintLayout mClBirthday;
    private ImageView mIvBirthdayArrow;
    private TextView mTvBirthdayContent;
    /**
     * Each sex keeps its own avatar URL, so switching sex and back shows the avatar fetched or
     * uploaded earlier instead of losing it.
     */
    private String manHeadUrl = "";
    private String womanHeadUrl = "";
    /**
     * A value of 1 selects the male UI through clickBoy and 2 the female UI through clickGril; the
     * onClick handlers compare against these two numbers to skip re-selecting the current sex.
     */
    private int fakeSex = 1;
    /**
     * Last nickname returned by the server, kept so that switching back to male can refill a field
     * that the female switch cleared.
     */
    private String nickname;

    public static void start(Context context) {
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HeaderImagePresenter is initialised before the views exist because showPhotoDialog
        // returns early when its instance is null; initView must run before initData, which writes
        // into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information_new);
        pageName = "注册页";
        HeaderImagePresenter.Init(this, true);
        initView();
        initData();
    }

    /**
     * Both random requests run asynchronously and fill the fields when they answer. The male
     * selection is applied directly, without going through onClick, because its guard would return
     * early while fakeSex is already 1.
     */
    private void initData() {
        randomNickname();
        randomAvatar();
        String inviteId = InviteInstallParamUtil.getInstance().getInviteUid();
        // A missing invite uid becomes an empty string, which prepareRegister later turns into
        // "0".
        if (inviteId == null) {
            inviteId = "";
        }
        fakeSex = 1;
        clickBoy();
        etInviteId.setText(inviteId);
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        ivPerfectFinish = findViewById(R.id.iv_perfect_finish);
        ivHead = findViewById(R.id.iv_head);
        mTvRefreshAvatar = findViewById(R.id.tv_refresh_avatar);
        etNickname = findViewById(R.id.et_nickname);
        mClBirthday = findViewById(R.id.cl_birthday);
        mIvBirthdayArrow = findViewById(R.id.iv_birthday_arrow);
        mTvBirthdayContent = findViewById(R.id.tv_birthday_content);
        etInviteId = findViewById(R.id.et_invite_id);
        mSlSexMan = findViewById(R.id.sll_sex_man);
        mDtvSexMan = findViewById(R.id.dtv_sex_man);
        mSlSexWoman = findViewById(R.id.sll_sex_woman);
        mDtvSexWoman = findViewById(R.id.dtv_sex_woman);
        tvSubmit = findViewById(R.id.tv_submit);

        // 昵称只允许输入汉字
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Every character of the inserted chunk must lie in the CJK Unified Ideographs range
            // 0x4E00 to 0x9FA5. One character outside it makes the filter return an empty string,
            // which rejects the whole chunk: pasting "张a" inserts nothing, not "张".
            for (int i = 0; i < source.length(); i++) {
                char ch = source.charAt(i);
                if (ch < 0X4E00 || ch > 0X9FA5) {
                    return "";
                }
            }
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        };

        // The character filter runs first and the LengthFilter second, so at most 8 accepted
        // ideographs can be held.
        etNickname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(8)});

        ivHead.setOnClickListener(this);
        mTvRefreshAvatar.setOnClickListener(this);
        findViewById(R.id.iv_head_hint).setOnClickListener(this);
        findViewById(R.id.cl_nickname).setOnClickListener(this);
        findViewById(R.id.tv_refresh_nickname).setOnClickListener(this);
        findViewById(R.id.cl_birthday).setOnClickListener(this);
        findViewById(R.id.cl_invitation).setOnClickListener(this);
        mSlSexMan.setOnClickListener(this);
        mSlSexWoman.setOnClickListener(this);
        ivPerfectFinish.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // After this, every nickname change, including setText calls from the random-nickname
        // callback, runs setSubmitBtnStatus.
        etNickname.addTextChangedListener(this);

        StatusBarUtil.setCustomStatusBar(this, statusBarView);
    }

    /**
     * 随机换头像
     */
    private void randomAvatar() {
        ApplicationUtil.showLoadingDialog(this);
        // The result is stored for whichever sex is selected when the response arrives, not when
        // the request was sent. A failure or a non-200 code shows the server's desc, or the
        // network error text, and leaves the current avatar in place. A JSONException is only
        // printed.
        AppAsyncHttpHelper.httpsGet("/app/v1/user/random_headimage.php", null, (isOk, object) -> {
            ApplicationUtil.dismissLoadingDialog();
            if (!isOk) {
                Toaster.show(getResources().getString(R.string.network_err));
                return;
            }
            if (object.optInt("code", -1) != 200) {
                Toaster.show(object.optString("desc", getResources().getString(R.string.network_err)));
                return;
            }
            JSONObject jsonObject;
            try {
                jsonObject = object.getJSONObject("data");
                JSONObject msgObj = jsonObject.getJSONObject("msg");
                int res = jsonObject.getInt("result");
                if (res == 1) {//成功
                    // Only the male path exposes the refresh-avatar button, since clickGril hides
                    // it, but initData calls this while fakeSex is still 1, so the first avatar
                    // always goes into manHeadUrl.
                    if (fakeSex == 1) {
                        manHeadUrl = msgObj.optString("head_image");
                        GlideUtil.loadCircleImage(ivHead, manHeadUrl, R.mipmap.ic_avatar_default);
                    } else {
                        womanHeadUrl = msgObj.optString("head_image");
                        GlideUtil.loadCircleImage(ivHead, womanHeadUrl, R.mipmap.ic_avatar_default);
                    }
                } else {
                    Toaster.show(object.optString("desc", getResources().getString(R.string.network_err)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void randomNickname() {
        ApplicationUtil.showLoadingDialog(this);
        // Both the nickname field and the nickname field member are overwritten only when the body
        // has code 200 and data.result equals 1. Other results show the desc text, and JSON errors
        // are only printed.
        AppAsyncHttpHelper.httpsGet("/app/v1/user/nickname.php", null, (isOk, object) -> {
            ApplicationUtil.dismissLoadingDialog();
            if (!isOk) {
                Toaster.show(getResources().getString(R.string.network_err));
                return;
            }
            if (object.optInt("code", -1) != 200) {
                Toaster.show(object.optString("desc", getResources().getString(R.string.network_err)));
                return;
            }
            JSONObject jsonObject;
            try {
                jsonObject = object.getJSONObject("data");
                JSONObject msgObj = jsonObject.getJSONObject("msg");
                int res = jsonObject.getInt("result");
                if (res == 1) {//成功
                    nickname = msgObj.optString("nickname");
                    etNickname.setText(nickname);
                    // The cursor is moved to the end of the text the field actually holds, so the
                    // value stays in range even if the input filters changed the text.
                    etNickname.setSelection(etNickname.getText().toString().length());
                } else {
                    Toaster.show(object.optString("desc", getResources().getString(R.string.network_err)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the refresh-avatar button and paints the male option with its gradient and the female
     * option grey. When no male URL is stored yet, the bundled male placeholder is loaded.
     */
    private void clickBoy() {
        mTvRefreshAvatar.setVisibility(View.VISIBLE);
        sexChosen = true;
        mSlSexMan.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#30AAFE"), Color.parseColor("#894FFE")).intoBackground();
        mSlSexWoman.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#D8D8D8"), Color.parseColor("#D8D8D8")).intoBackground();
        setSubmitBtnStatus();
        if (TextUtils.isEmpty(manHeadUrl)) {
            GlideUtil.loadCircleImage(ivHead, R.mipmap.ic_man_avatar_default, R.mipmap.ic_avatar_default);
        } else {
            GlideUtil.loadCircleImage(ivHead, manHeadUrl, R.mipmap.ic_man_avatar_default);
        }
    }

    /**
     * The mirror of clickBoy for the female option. It also hides the refresh-avatar button, so a
     * female avatar can only come from an upload through showPhotoDialog.
     */
    private void clickGril() {
        mTvRefreshAvatar.setVisibility(View.GONE);
        sexChosen = true;
        mSlSexWoman.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#FD6AC3"), Color.parseColor("#E62BE1")).intoBackground();
        mSlSexMan.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#D8D8D8"), Color.parseColor("#D8D8D8")).intoBackground();
        setSubmitBtnStatus();
        if (TextUtils.isEmpty(womanHeadUrl)) {
            GlideUtil.loadCircleImage(ivHead, R.mipmap.ic_woman_avatar_default, R.mipmap.ic_avatar_default);
        } else {
            GlideUtil.loadCircleImage(ivHead, womanHeadUrl, R.mipmap.ic_avatar_default);
        }
    }

    /**
     * Left empty so the back key does nothing. The only way out is the close icon, which asks for
     * confirmation and then ends the whole app.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * checkFiltering returning true stops here before any UI change. Otherwise the submit button
     * stays disabled until a failure path turns it back on or the flow moves to MainActivity,
     * which blocks a second post while one is running.
     */
    private void prepareRegister() {
        if (checkFiltering()) {
            return;
        }
        tvSubmit.setEnabled(false);
        ApplicationUtil.showLoadingDialog(this);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();

        params.put("nickname", etNickname.getText().toString().trim());
        params.put("sex", fakeSex + "");

        // Only the avatar URL for the current sex is sent; the other one, if any, is ignored.
        if (AppUser.getInstance().isWoman(fakeSex)) {
            params.put("head_image", womanHeadUrl);
        } else {
            params.put("head_image", manHeadUrl);
        }

        String inviteUid = etInviteId.getText().toString();
        // An empty inviter field is sent as "0", so the inviteUid parameter is never blank.
        params.put("inviteUid", "".equals(inviteUid) ? "0" : inviteUid);
        String imei = "";
        // The device id is generated only when the stored flag under this key equals 1; the
        // default -1 means no id is generated. It is sent only as an MD5 hex string and is left
        // out entirely when empty.
        int privacyAgreed = MMKVUtils.INSTANCE().getInt("同意隐私政策", -1);
        if (privacyAgreed == 1) {
            imei = AppAsyncHttpHelper.generateDeviceId();//获取设备imei或相关值
        }
        if (!TextUtils.isEmpty(imei)) {
            params.put("imei_md5", EncryptUtils.encryptMD5ToString(imei));
        }

        // The picker writes values such as "25岁", so stripping the suffix sends "25". With no age
        // chosen, an empty string is sent.
        String age = mTvBirthdayContent.getText().toString().replaceAll("岁", "");
        params.put("age", age);
        AppAsyncHttpHelper.httpsPost("/app/v1/user/perfect.php", params, (isOk, object) -> {
            if (!isOk) {
                tvSubmit.setEnabled(true);
                ApplicationUtil.dismissLoadingDialog();
                Toaster.show(getResources().getString(R.string.network_err));
                return;
            }

            // A missing code reads as 0 and counts as failure. Codes 406 and 407 also open a
            // warning dialog that cannot be dismissed by tapping outside or pressing back, and the
            // toast with desc is still shown.
            if (object.optInt("code") != 200) {
                if (object.optInt("code") == 406 || object.optInt("code") == 407) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .dismissOnTouchOutside(false) //点击外部是否让弹窗消失
                            .dismissOnBackPressed(false)//按返回键是否关闭弹窗
                            .asCustom(new RegisterWarningDialog(PerfectInformationActivity.this))
                            .show();
                }
                tvSubmit.setEnabled(true);
                ApplicationUtil.dismissLoadingDialog();
                Toaster.show(object.optString("desc", getResources().getString(R.string.network_err)));
                return;
            }
            // Login data is saved and the login flag is set before the analytics sign-in, which
            // reads the id back from the saved login info.
            JSONObject data = object.optJSONObject("data");
            AppUser.getInstance().saveLoginInfo(data);
            AppUser.getInstance().setLogin(true);
            MobclickAgent.onProfileSignIn(AppUser.getInstance().getLoginInfo().getId());
            MyInfoModel myInfoModel = new MyInfoModel<>(null);
            // The profile fetch is started without waiting for it; navigation does not depend on
            // its result.
            myInfoModel.call();
            // The session config and environment parameters are stored only on a 200 answer.
            // MainActivity opens whatever the outcome, so a failed session request still completes
            // registration.
            AppAsyncHttpHelper.httpsGet("/app/v1/user/session.php", null, (sessionOk, sessionResponse) -> {
                ApplicationUtil.dismissLoadingDialog();
                if (sessionOk && sessionResponse.optInt("code", -1) == 200) {
                    ConfigDataHelper.saveSessionBean(sessionResponse.optJSONObject("data"));
                    AppLog.e("审核环境PerfectInformationActivity：login_env==", sessionResponse.optJSONObject("data").optString("login_env", "0") + "   equality_power==" + sessionResponse.optJSONObject("data").optJSONObject("equality_power"));
                    EnvParamsManager.getInstance().setEnvParamsBean(sessionResponse.optJSONObject("data"));
                }
                jump(MainActivity.class, null);
                ApplicationUtil.dismissLoadingDialog();
            });
        });
    }

    /**
     * 是否已选择性别
     */
    boolean sexChosen = false;

    /**
     * 检测过滤的东西
     *
     * @return 未通过检测时返回 true
     */
    private boolean checkFiltering() {
        // Checks run in a fixed order, nickname, then sex, then age, and only the first failing
        // one shows its toast.
        if (StringUtils.isEmpty(etNickname.getText().toString())) {
            Toaster.show("请填写昵称");
            return true;
        }
        if (!sexChosen) {
            Toaster.show("请选择性别");
            return true;
        }

        // Age is required only on the male path; a female profile can be submitted with an empty
        // age, which prepareRegister then sends as an empty string.
        if (AppUser.getInstance().isMan(fakeSex) && StringUtils.isEmpty(mTvBirthdayContent.getText().toString())) {
            Toaster.show("请选择年龄");
            return true;
        }

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputing here keeps the button colour in step with each edit; beforeTextChanged and
        // afterTextChanged are left empty.
        setSubmitBtnStatus();
    }

    /**
     * 设置提交按钮状态
     **/
    private void setSubmitBtnStatus() {
        // Only colours change here and the button stays clickable, so checkFiltering is what
        // actually blocks submission. On the male path nickname, sex and age must all be present
        // for the active colour.
        if (AppUser.getInstance().isMan(fakeSex)) {
            if (!sexChosen || etNickname.getText().toString().isEmpty() || mTvBirthdayContent.getText().toString().isEmpty()) {
                tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main_gray)).intoBackground();
                tvSubmit.setTextColor(ColorUtils.getColor(R.color.btn_text_color_un));
            } else {
                tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main)).intoBackground();
                tvSubmit.setTextColor(ColorUtils.getColor(R.color.white));
            }
        } else {
            // The female path ignores the nickname but still needs an age for the active colour,
            // unlike checkFiltering, which lets a female profile pass without one.
            if (!sexChosen || mTvBirthdayContent.getText().toString().isEmpty()) {
                tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main_gray)).intoBackground();
                tvSubmit.setTextColor(ColorUtils.getColor(R.color.btn_text_color_un));
            } else {
                tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main)).intoBackground();
                tvSubmit.setTextColor(ColorUtils.getColor(R.color.white));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        // Every branch that changes sex, submits, exits or opens a picker first records the click
        // and hides the keyboard, so dialogs are not covered by it.
        switch (view.getId()) {
            case R.id.sll_sex_man:
                UserBehaviorHelper.recordClick(pageName, "注册", "选择男性");
                // Tapping the sex that is already selected returns before any state or UI change.
                if (fakeSex == 1) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // The stored server nickname is put back only when the field is empty, for example
                // after the female switch cleared it; a nickname typed by the user is kept.
                if (StringUtils.isEmpty(etNickname.getText().toString())) {
                    etNickname.setText(nickname);
                    etNickname.setSelection(etNickname.getText().toString().length());
                }
                fakeSex = 1;
                clickBoy();
                break;
            case R.id.sll_sex_woman:
                UserBehaviorHelper.recordClick(pageName, "注册", "选择女性");
                if (fakeSex == 2) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // Switching to female always empties the nickname, so a female user must type one
                // or checkFiltering stops with the nickname prompt.
                etNickname.setText("");
                fakeSex = 2;
                clickGril();
                break;
            case R.id.tv_submit:
                // Repeated taps in quick succession are ignored before any logging or request.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                UserBehaviorHelper.recordClick(pageName, "注册", "提交");
                KeyboardUtils.hideSoftInput(this);
                // Outside the audit environment a female user must have uploaded an avatar.
                // Without one the photo dialog opens and submission stops; male users can proceed
                // with the random avatar.
                if (StringUtils.isEmpty(womanHeadUrl) && !Constants.AuditEnv.AUDIT() && AppUser.getInstance().isWoman(fakeSex)) {
                    //非审核环境头像时必传
                    showPhotoDialog(true);
                    return;
                }

                if (!Constants.AuditEnv.AUDIT()) {
                    //非审核环境先请求设备权限，再请求接口注册用户
                    PermissionUtil.INSTANCE.requestPhonePermission(this, true, ChannelUtil.getInstance().shouldDelayPhonePermissionRequest(), isAgree -> {
                        UserBehaviorHelper.recordLog(pageName, "设备权限", isAgree ? "已授权" : "未授权");
                        prepareRegister();
                    });
                } else {
                    prepareRegister();
                }
                break;
            case R.id.iv_perfect_finish:
                UserBehaviorHelper.recordClick(pageName, "注册", "返回");
                KeyboardUtils.hideSoftInput(this);
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .dismissOnTouchOutside(false) //点击外部是否让弹窗消失
                        .dismissOnBackPressed(false);//按返回键是否关闭弹窗

                builder.asConfirm("", "返回退出应用", "取消", "确定",
                        () -> {
                            // Confirming clears the login flag and stored user info and finishes
                            // every activity, which closes the app.
                            AppUser.getInstance().setLogin(false);
                            AppUser.getInstance().clearInfo();
                            LokApp.getInstance().finishAllActivity();
                        }, null, false).show();
                break;
            case R.id.iv_head:
            case R.id.iv_head_hint:
                UserBehaviorHelper.recordClick(pageName, "注册", "点击头像");
                KeyboardUtils.hideSoftInput(this);
                // Passing the current sex decides which flow the presenter shows; a male tap
                // passes false.
                showPhotoDialog(AppUser.getInstance().isWoman(fakeSex));
                break;
            case R.id.tv_refresh_avatar:
                randomAvatar();

                break;
            case R.id.cl_nickname:
                KeyboardUtils.showSoftInput(etNickname);
                break;
            case R.id.tv_refresh_nickname:
                randomNickname();

                break;
            case R.id.cl_birthday:
                UserBehaviorHelper.recordClick(pageName, "注册", "点击年龄");
                KeyboardUtils.hideSoftInput(this);
                showAgeDialog();
                break;
            case R.id.cl_invitation:
                KeyboardUtils.showSoftInput(etInviteId);
                break;
        }
    }

    private void showAgeDialog() {
        List<String> ageList = new ArrayList<String>();
        // Ages 18 to 88 give 71 entries, each with the "岁" suffix that prepareRegister strips.
        for (int i = 18; i <= 88; i++) {
            ageList.add(i + "岁");
        }
        AreaPickerDialogNew agePicker = new AreaPickerDialogNew(this, false);
        // Confirming removes the highlight stroke, swaps in the filled arrow icon, writes the
        // chosen text and recomputes the button colour.
        agePicker.setOnConfirmListener((option1, option2, option3) -> {
            mClBirthday.getShapeDrawableBuilder().setStrokeSize(0).intoBackground();
            mIvBirthdayArrow.setImageResource(R.mipmap.ic_arrow_right_black_register);
            mTvBirthdayContent.setText(option1);
            agePicker.dismiss();
            setSubmitBtnStatus();
        });
        agePicker.setOptionsData(ageList, null, null);
        // Reopening selects the current value, for example "25岁" at index 7. With no age chosen,
        // index 22 preselects 40 (18 plus 22).
        if (StringUtils.isNotEmpty(mTvBirthdayContent.getText().toString())) {
            agePicker.setDefaultOptionsPos(ageList.indexOf(mTvBirthdayContent.getText().toString()), 0, 0);
        } else {
            agePicker.setDefaultOptionsPos(22, 0, 0);
        }
        agePicker.show();
    }

    private void showPhotoDialog(boolean isWoman) {
        // Opening the dialog does nothing if the presenter was not initialised in onCreate.
        if (HeaderImagePresenter.getInstance() == null) {
            return;
        }
        HeaderImagePresenter.getInstance().checkHearder(ivHead, isWoman, fakeSex).setOnUpdateSuccesListen(new HeaderImagePresenter.OnUpdateSuccesListen() {
            @Override
            public void isSuccesUpdate(boolean isSucces) {

            }

            /**
             * 头像上传后的地址
             * @param imgUrl 头像地址
             */
            @Override
            public void headImageUrl(String imgUrl) {
                // The uploaded URL goes to the slot of the sex selected when the upload finishes,
                // the same slot prepareRegister and the sex switches read.
                if (AppUser.getInstance().isMan(fakeSex)) {
                    manHeadUrl = imgUrl;
                } else {
                    womanHeadUrl = imgUrl;
                }
            }
        });
    }

}
