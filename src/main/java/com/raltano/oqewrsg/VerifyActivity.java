/*
 * Login result 7: the account must be verified before use; offers customer service, and leaving
 * goes back to the login screen (isBack2Nav).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

public class VerifyActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("账号验证", "为了账号安全，该账号需要验证身份，请联系客服完成验证", false, false, "联系客服", v -> {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_TITLE", "在线客服");
            bundle.putString("WEB_VIEW_URL", AsyncHttpHelper.mBaseUrl + "/app/v1/index/kefu.php");
            ApplicationUtil.openH5Activity(this, bundle);
        });
    }

    @Override
    public void onBackPressed() {
        AppUser.getInstance().setLogin(false);
        jump(NavActivityNew.class, null);
    }
}
