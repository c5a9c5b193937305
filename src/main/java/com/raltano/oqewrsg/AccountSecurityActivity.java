/*
 * Account security: the sign-in phone and password of the account.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

/**
 * Shows a fixed-title page on the shared simple layout, records its page name for the base class,
 * and wires the back arrow to close the screen.
 */
public class AccountSecurityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "账号与安全";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("账号与安全");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
