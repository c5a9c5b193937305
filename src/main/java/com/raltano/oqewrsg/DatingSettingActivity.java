/*
 * A man's dating preferences.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class DatingSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "约会设置";
        // Reuses the shared simple page layout; this code fills in only its title and back arrow
        // and binds nothing else in it.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("约会设置");
        // The back arrow just finishes this screen.
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
