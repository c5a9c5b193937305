/*
 * The user's own privacy switches.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class PrivacySettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "个人隐私设置";
        // Uses the shared simple-page layout with its title set from code; the screen has only a
        // title and a back arrow that closes it.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("个人隐私设置");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
