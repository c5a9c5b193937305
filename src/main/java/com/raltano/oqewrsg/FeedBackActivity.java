/*
 * Sending feedback about the app.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class FeedBackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "意见反馈";
        // activity_simple_page is shared with other plain screens, such as privacy, reports and
        // matching, so each screen fills in the title from code.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("意见反馈");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
