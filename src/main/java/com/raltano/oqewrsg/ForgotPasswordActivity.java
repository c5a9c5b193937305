/*
 * Forgotten password: a new password for the phone, confirmed by an SMS code.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

import com.hjq.toast.Toaster;

public class ForgotPasswordActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("忘记密码", "", true, true, "重置密码", v -> post("/app/v1/user/reset_password.php", data -> {
            Toaster.show("密码已重置，请登录");
            finish();
        }));
    }
}
