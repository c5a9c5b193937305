/*
 * The detail of one post, opened with topic_id.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class DynamicDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "动态详情";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("动态详情");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
