/*
 * The agreement prompt of the login screen: the user agreement, the privacy policy and, once the
 * one-key page is set up, the carrier's terms, as links; agreeing records the consent (MMKV int
 * "同意隐私政策" = 1) and goes on with the login, refusing leaves it.
 */
package com.raltano.oqewrsg.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListener;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.raltano.oqewrsg.util.ApplicationUtil;

/**
 * Builds the prompt text from up to three label-and-address pairs, each label a tappable span that
 * opens its address in the in-app web page. Refuse calls onDialogCancel; agree stores the consent,
 * then dismisses and calls onDialogSubmit.
 */
public class LoginAgreementDialog extends CenterPopupView {
    private final String[][] links;
    private final DialogSubmitListener listener;

    public LoginAgreementDialog(Activity activity, String agreementUrl, String privacyUrl, String carrierName, String carrierUrl,
                                DialogSubmitListener listener) {
        super(activity);
        // Each pair is a label followed by an address. The carrier pair comes from the caller and
        // is left out when its name is null or empty.
        this.links = new String[][]{{"《用户协议》", agreementUrl}, {"《隐私政策》", privacyUrl}, {carrierName, carrierUrl}};
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_agreement;
    }

    @Override
    protected void onCreate() {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        for (String[] link : links) {
            // A missing label adds no span, so no link with an empty range is made.
            if (link[0] == null || link[0].isEmpty()) {
                continue;
            }
            // The span covers exactly the label just appended, from its first character to the
            // current end of the text.
            int start = text.length();
            text.append(link[0]);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of this link's span.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The page title drops the book-title brackets, e.g. 《隐私政策》 becomes 隐私政策.
                    bundle.putString("WEB_VIEW_TITLE", link[0].replaceAll("[《》]", ""));
                    bundle.putString("WEB_VIEW_URL", link[1]);
                    ApplicationUtil.openH5Activity(getContext(), bundle);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView content = findViewById(R.id.tv_agreement_content);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agreement_refuse).setOnClickListener(v -> {
            dismiss();
            listener.onDialogCancel();
        });
        findViewById(R.id.tv_agreement_agree).setOnClickListener(v -> {
            // The consent is saved before dismissing and calling back, so the listener can already
            // read it; refusing saves nothing.
            MMKVUtils.INSTANCE().put("同意隐私政策", 1);
            dismiss();
            listener.onDialogSubmit();
        });
    }
}
