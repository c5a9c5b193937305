/*
 * Base of the plain sign-in form screens (forgotten password, binding a phone, warnings): the
 * layout activity_login_form with the parts a screen asks for, the SMS code button and the post
 * of the form whose success the screen handles.
 */
package com.raltano.oqewrsg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.json.JSONObject;

public abstract class FormActivity extends BaseActivity {
    protected EditText etPhone;
    protected EditText etCode;
    protected EditText etPassword;

    /** Shows the screen: which inputs it has, its text and its button's label and action. */
    protected void setUp(String title, String text, boolean phone, boolean password, String button, View.OnClickListener action) {
        pageName = title;
        setContentView(R.layout.activity_login_form);
        ((TextView) findViewById(R.id.tv_page_title)).setText(title);
        ((TextView) findViewById(R.id.tv_form_text)).setText(text);
        ((TextView) findViewById(R.id.tv_form_submit)).setText(button);
        etPhone = findViewById(R.id.et_form_phone);
        etCode = findViewById(R.id.et_form_code);
        etPassword = findViewById(R.id.et_form_password);
        etPhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_form_code).setVisibility(phone ? View.VISIBLE : View.GONE);
        etPassword.setVisibility(password ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_form_submit).setOnClickListener(action);
        findViewById(R.id.tv_form_send).setOnClickListener(v -> post("/app/v1/user/send_sms.php", data -> Toaster.show("验证码已发送")));
    }

    protected interface OnDone {
        void onDone(JSONObject data);
    }

    /** Posts the phone, code and password to path; a refusal shows the server's desc. */
    protected void post(String path, OnDone done) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("phone", etPhone.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("password", etPassword.getText().toString());
        params.put("type", "3");
        AppAsyncHttpHelper.httpsPost(path, params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (ok && json.optInt("code") == 200 && data != null && data.optInt("result") == 1) {
                done.onDone(data);
            } else {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
            }
        });
    }
}
