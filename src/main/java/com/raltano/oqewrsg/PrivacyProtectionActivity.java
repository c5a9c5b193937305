/*
 * How the app protects the user's privacy.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class PrivacyProtectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "隐私保护";
        // Uses the shared simple-page layout with its title set from code; the screen has only a
        // title and a back arrow that closes it.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("隐私保护");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
