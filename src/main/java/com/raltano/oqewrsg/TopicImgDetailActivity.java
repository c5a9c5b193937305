/*
 * Photo viewer for a post's photos (str_list), opened at position.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;

public class TopicImgDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "图片";
        setContentView(R.layout.activity_simple_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("图片");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
