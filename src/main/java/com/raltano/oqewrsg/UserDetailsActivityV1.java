/*
 * Another user's profile, opened with USER_ID (and HEAD_AMG, the avatar).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class UserDetailsActivityV1 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "用户主页";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("用户主页");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
