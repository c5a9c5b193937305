/*
 * Who visited the signed-in user's profile, newest first.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.adatper.BrowsingHistoryAdapter;
import com.raltano.oqewrsg.bean.BrowsingHistoryBean;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists profile visitors: an empty list backs the adapter at once, and the first page from
 * visitor_list.php is appended when it answers.
 */
public class VisitorCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "谁看过我";
        setContentView(R.layout.activity_visitor_center);
        ((TextView) findViewById(R.id.tv_page_title)).setText(pageName);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        List<BrowsingHistoryBean> visitors = new ArrayList<>();
        BrowsingHistoryAdapter adapter = new BrowsingHistoryAdapter(this, visitors);
        ListView list = findViewById(R.id.lv_visitor);
        // The empty view shows whenever the list has no rows: before the response, after a failure
        // and when nobody has visited.
        list.setEmptyView(findViewById(R.id.tv_visitor_empty));
        list.setAdapter(adapter);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // Only page 1 is ever requested here; later pages are not loaded.
        params.put("page", "1");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/visitor_list.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            // The isFinishing check keeps a late response from touching a closing screen; a failed
            // call leaves the list empty.
            if (!isFinishing() && ok && data != null) {
                // Appends into the same list the adapter was built with, so notifyDataSetChanged
                // is enough to show the new rows.
                visitors.addAll(GsonUtil.INSTANCE.toList(String.valueOf(data.optJSONArray("msg")), BrowsingHistoryBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
