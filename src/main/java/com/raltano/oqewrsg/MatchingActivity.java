/*
 * Quick matching: finds a user to call, by video (mode 1) or voice (mode 2).
 */
package com.raltano.oqewrsg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.util.ApplicationUtil;

public class MatchingActivity extends BaseActivity {
    public static void start(Context context, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        ApplicationUtil.jumpToActivity(context, MatchingActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "速配页";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getIntExtra("mode", 1) == 1 ? "视频速配" : "语音速配");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
