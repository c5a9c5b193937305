/*
 * A refused login (code 400): shows why (extra_warning_info, the LoginWarningInfo as JSON) and,
 * when the server allows it, the customer-service page.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.view.View;

import com.raltano.oqewrsg.bean.LoginWarningInfo;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

public class LoginWarningHintActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When info is null, the text stays empty and the customer-service button is hidden below.
        LoginWarningInfo info = GsonUtil.INSTANCE.toObject(getIntent().getStringExtra("extra_warning_info"), LoginWarningInfo.class);
        // false, false hides the phone, code and password inputs, leaving only the explanation
        // text and the one button, which opens the customer-service web page.
        setUp("账号异常", info == null ? "" : info.describe(), false, false, "联系客服", v -> {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "在线客服");
            // The page address is the shared base URL plus the service path.
            bundle.putString("WEB_VIEW_URL", AsyncHttpHelper.mBaseUrl + "/app/v1/index/kefu.php");
            ApplicationUtil.openH5Activity(this, bundle);
        });
        // This must come after setUp, which sets the layout and the button's action. The button
        // then shows only when the warning says customer service may be offered.
        findViewById(com.dralenix.mylove.R.id.tv_form_submit).setVisibility(info != null && info.getShow_customer_service() ? View.VISIBLE : View.GONE);
    }
}
