/*
 * Binding a phone number to the account (confirmed by an SMS code). After a login that needs it
 * (is_register) a bound phone goes on to the main screen; leaving unbound goes back to the login
 * screen when isBack2Nav is set.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

import com.hjq.toast.Toaster;

public class BindPhoneActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("绑定手机", "为了账号安全，请绑定手机号", true, false, "绑定", v -> post("/app/v1/user/bind_phone.php", data -> {
            Toaster.show("绑定成功");
            new com.raltano.oqewrsg.model.MyInfoModel<>(null).call();
            if (getIntent().getBooleanExtra("is_register", false)) {
                jump(MainActivity.class, null);
            } else {
                finish();
            }
        }));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isBack2Nav", false)) {
            jump(NavActivityNew.class, null);
        } else {
            finish();
        }
    }
}
