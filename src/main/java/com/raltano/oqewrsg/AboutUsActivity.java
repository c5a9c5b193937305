/*
 * About the app: its name and version.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "关于我们";
        // A shared layout; the title and back button are filled in below, not in XML.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("关于我们");
        // The back arrow only finishes, the same as the system back key.
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
