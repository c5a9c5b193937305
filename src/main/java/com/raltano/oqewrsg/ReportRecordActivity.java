/*
 * The reports this user has filed.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class ReportRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "举报记录";
        // Uses the shared simple-page layout with its title set from code; this screen holds no
        // list or request of its own.
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("举报记录");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
