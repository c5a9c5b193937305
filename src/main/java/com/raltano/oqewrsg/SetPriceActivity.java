/*
 * A woman's call prices.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

/**
 * A titled page built from the simple-page layout, whose back button finishes it; it loads and
 * shows no price data of its own.
 */
public class SetPriceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "价格设置";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("价格设置");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
