/*
 * Quick matching: asks the server for a user to call, by video (mode 1) or voice (mode 2), and opens
 * the call screen with that user.
 */
package com.raltano.oqewrsg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.json.JSONObject;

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
        // A missing extra means video (1). Any value other than 1 is treated as voice for the
        // title and the call screen, but is still sent to the server as given.
        int mode = getIntent().getIntExtra("mode", 1);
        ((TextView) findViewById(R.id.tv_page_title)).setText(mode == 1 ? "视频速配" : "语音速配");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("mode", String.valueOf(mode));
        // Matching starts as soon as the screen opens; there is no button, and the back arrow is
        // the only way to leave before the answer.
        AppAsyncHttpHelper.httpsPost("/app/v1/call/match.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            // An answer that arrives after the user has left is dropped, so no toast or call
            // screen appears for a closed page.
            if (isFinishing()) {
                return;
            } else if (!ok || json.optInt("code") != 200 || data == null || data.optInt("result") != 1) {
                Toaster.show(json.optString("desc"));
                return;
            }
            // The matched user is data.msg, handed as JSON to the video or voice call screen by
            // mode.
            CallViewActivity.start(this, mode == 1 ? VideoChatViewActivity.class : AudioChatViewActivity.class, data.optJSONObject("msg"));
            // Closing here means going back from the call does not land on this waiting screen.
            finish();
        });
    }
}
