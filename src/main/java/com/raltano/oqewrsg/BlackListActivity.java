/*
 * The users this user has blocked.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

/**
 * Shows the fixed-title page on the shared simple layout, records its page name for the base
 * class, and closes when the back arrow is tapped.
 */
public class BlackListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "黑名单";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("黑名单");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
