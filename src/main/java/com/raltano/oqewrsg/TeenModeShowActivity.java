/*
 * Teen mode: explains it and is opened with uid and open (1 from settings, 2 forced by the server).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class TeenModeShowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "青少年模式";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("青少年模式");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
