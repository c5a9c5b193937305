/*
 * Teen mode: explains it and is opened with uid and open (1 from settings, 2 forced by the server
 * at login, when leaving goes back to the login screen).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

public class TeenModeShowActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean forced = "2".equals(getIntent().getStringExtra("open"));
        setUp("青少年模式", forced ? "该账号(ID：" + getIntent().getStringExtra("uid") + ")处于青少年模式，暂不能使用交友功能"
                : "开启青少年模式后，将无法使用交友、充值等功能", false, false, "我知道了", v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if ("2".equals(getIntent().getStringExtra("open"))) {
            AppUser.getInstance().setLogin(false);
            AppUser.getInstance().clearInfo();
            jump(NavActivityNew.class, null);
        } else {
            finish();
        }
    }
}
