/*
 * Builds the look of the one-key login page and applies it to a PhoneNumberAuthHelper in a single
 * static call. Callers supply the screen orientation, the two agreement links and five colours.
 * Everything else is fixed here: the background, the hidden logo, slogan and switch-account views,
 * the number field and login button, the privacy line with its checkbox, and the bottom privacy
 * alert. No state is kept between calls, and each call builds a fresh AuthUIConfig.
 */
package com.raltano.oqewrsg.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dralenix.mylove.R;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class OneKeyLoginHelper {

    /**
     * numberColor tints the phone number, logBtnTextColor the login button text, and
     * switchAccTextColor the switch-account text, which is hidden. privacyColor1 and privacyColor2
     * go to setAppPrivacyColor. The two URLs back the user-agreement and privacy-policy entries,
     * which are shown after the fixed lead-in text.
     */
    public static void setUiConfig(PhoneNumberAuthHelper phoneNumberAuthHelper, int screenOrientation,
                                   String userAgreementUrl, String privacyPolicyUrl,
                                   int numberColor, int logBtnTextColor, int switchAccTextColor,
                                   int privacyColor1, int privacyColor2) {
        // Sizes and offsets are plain numbers handed to the SDK builder. Only the privacy alert
        // button margins are converted here, from 32 dp and 4 dp to pixels with dip2px. The alert
        // and its button both take the full screen width from ScreenUtils. The agreement checkbox
        // starts unchecked and visible. The bottom privacy alert is enabled with a
        // half-transparent mask that does not close it when tapped, rounded top corners only, and
        // a single confirm button without a close button.
        AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                .setPageBackgroundDrawable(ResourceUtils.getDrawable(R.mipmap.bg_splash_new))//背景图片
                .setLightColor(false)
                .setStatusBarHidden(false)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavColor(Color.parseColor("#00ffffff"))
                .setNavText("")
                .setNavReturnHidden(true)
                .setNavHidden(false)
                .setNavReturnImgPath("btn_new_back")
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("btn_new_back")
                .setLogoHidden(true)
                .setLogoImgPath("ic_launcher")
                .setLogoWidth(143)
                .setLogoHeight(89)
                .setLogoOffsetY(120)
                .setLogoScaleType(ImageView.ScaleType.FIT_XY)
                .setSloganHidden(true)
                .setSloganText("沐爱")
                .setSloganTextSizeDp(22)
                .setSloganTextColor(Color.parseColor("#202020"))
                .setSloganOffsetY(144)
                .setNumberColor(numberColor)
                .setNumberSizeDp(28)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumFieldOffsetY_B(300)
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(logBtnTextColor)
                .setLogBtnBackgroundPath("login_demo_auth_bt")
                .setLogBtnWidth(311)
                .setLogBtnHeight(45)
                .setLogBtnTextSizeDp(20)
                .setLogBtnOffsetY_B(213)
                .setSwitchAccHidden(true)
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(switchAccTextColor)
                .setSwitchAccTextSizeDp(16)
                .setSwitchOffsetY(362)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《用户协议》", userAgreementUrl)
                .setAppPrivacyTwo("《隐私政策》", privacyPolicyUrl)
                .setAppPrivacyColor(privacyColor1, privacyColor2)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyConectTexts(new String[]{"、", "、", "、"})
                .setPrivacyTextSizeDp(14)
                .setPrivacyOffsetY_B(16)
                .setPrivacyMargin(41)
                .setProtocolGravity(Gravity.CENTER)
                .setProtocolLayoutGravity(Gravity.TOP)
                .setCheckedImgPath("ic_login_out_select")
                .setCheckBoxHeight(28)
                .setCheckBoxWidth(28)
                .setBottomNavColor(Color.WHITE)
                .setUncheckedImgPath("ic_login_out_unselect")
                .setPackageName("com.huijing.moonlove")
                .setProtocolAction("com.huijing.moonlove")
                .setAuthPageActIn("alpha_out", "alpha_in")
                .setScreenOrientation(screenOrientation)
                .setLogBtnToastHidden(true)
                .setHiddenLoading(true)
                .setPrivacyAlertIsNeedShow(true)//自定义隐私弹窗开关
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)//设置授权页点击协议，上拉隐私协议栏弹窗的蒙层显示
                .setPrivacyAlertMaskAlpha(0.5F)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 0, 0})
                .setPrivacyAlertAlignment(Gravity.BOTTOM)
                .setPrivacyAlertWidth(ScreenUtils.getScreenWidth())
                .setPrivacyAlertHeight(273)
                .setPrivacyAlertTitleBackgroundColor(Color.WHITE)
                .setPrivacyAlertTitleOffsetY(28)
                .setPrivacyAlertTitleContent("请先阅读并同意以下条款")
                .setPrivacyAlertTitleTextSize(20)
                .setPrivacyAlertTitleColor(Color.parseColor("#353443"))
                .setPrivacyAlertContentBackgroundColor(Color.WHITE)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentAlignment(Gravity.START)
                .setPrivacyAlertContentColor(ColorUtils.getColor(R.color.color_main))
                .setPrivacyAlertContentBaseColor(Color.parseColor("#6D7176"))
                .setPrivacyAlertContentHorizontalMargin(32)
                .setPrivacyAlertContentVerticalMargin(26)
                .setPrivacyAlertBtnBackgroundImgDrawable(ResourceUtils.getDrawable(R.drawable.btn_agreement_dialog_confirm))
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnWidth(ScreenUtils.getScreenWidth())
                .setPrivacyAlertBtnHeigth(44)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertBtnGrivaty(new int[]{14})
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertBtnHorizontalMargin(ApplicationUtil.dip2px(32.0F))
                .setPrivacyAlertBtnVerticalMargin(ApplicationUtil.dip2px(4.0F))
                .setTapPrivacyAlertMaskCloseAlert(false) //设置点击蒙层是否关闭弹窗
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertBefore("使用服务前，请先阅读并同意")
                .create();

        // The finished config takes effect only once passed here. Every call rebuilds it from
        // scratch rather than changing an earlier config.
        phoneNumberAuthHelper.setAuthUIConfig(uiConfig);
    }
}
