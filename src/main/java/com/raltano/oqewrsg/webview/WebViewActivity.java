/*
 * Shows a web page in a JLWebView, taking its address, title, extra parameters, source page and
 * auto-parameter flag from Intent extras. onCreate runs initView before initData, because initData
 * builds the web view and attaches it to the containers that initView looked up. As the
 * JlWebClientListener, the activity drives the progress bar and the title from page events. It
 * passes file-picker results to the web view in onActivityResult, and back presses go through the
 * web history before the activity closes.
 */
package com.raltano.oqewrsg.webview;

import recharge.RechargeHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.interfaces.JlWebClientListener;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.StatusBarUtil;
import com.raltano.oqewrsg.widget.MarqueeTextView;

public class WebViewActivity extends BaseActivity implements JlWebClientListener{

    private String csvData;
    private JLWebView mWebView;
    private MarqueeTextView mTitleTv;
    private RelativeLayout mFlWebViewLayout;
    private ProgressBar progress;
    private View statusBarView;
    private String url;
    private String title;
    private String params;
    private String fromPage;
    private String autoAddParams = "1";//1 自动添加参数; 其他值,不自动添加
    /**
     * Title-tap counter: 0 means idle, a long press sets it to 1, and the tap that brings it to 10
     * copies the URL.
     */
    private int count = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebView != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A single data string overrides any ClipData list, so when both are present
                    // only that one Uri is returned.
                    if (dataString != null) {
                        results = new Uri[] { Uri.parse(dataString) };
                    }
                }
            }
            mWebView.dataCallback(results);
        }
    }

    @Override
    public void onBackPressed() {
        if (canBack()) {
            return;
        } else {
            if (StringUtils.isEmptyReturn(fromPage).equals("AdvertisingActivity")) {
                Bundle bundle = new Bundle();
                if (getIntent().hasExtra("bundleFromMembershipActivity")) {
                    bundle.putParcelable("bundleFromMembershipActivity", getIntent().getParcelableExtra("bundleFromMembershipActivity"));
                }
                ApplicationUtil.jumpToActivity(this, MainActivity.class, bundle);
            }
            finish();
        }
    }

    private boolean canBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        initView();
        initData();
        StatusBarUtil.setCustomStatusBar(this, statusBarView);
        // Set after initData because title is only read from the Intent there.
        this.pageName = this.title;
    }

    private void initData() {
        url = getIntent().getStringExtra("WEB_VIEW_URL");
        title = getIntent().getStringExtra("WEB_VIEW_TITLE");
        params = getIntent().getStringExtra("WEB_VIEW_PARAMS");
        fromPage = getIntent().getStringExtra("WEB_VIEW_FROM_PAGE");
        autoAddParams = StringUtils.isEmptyReturn(getIntent().getStringExtra("WEB_VIEW_AUTO_ADD_PARAMS"), "1");

        // With no URL supplied, three fixed titles map to H5 pages under AsyncHttpHelper.mBaseUrl;
        // any other title leaves url unset.
        if (TextUtils.isEmpty(url)) {
            if( "用户协议".equals(title)) {
                url = AsyncHttpHelper.mBaseUrl + "/app/h5/xieyi.html";
            } else if("隐私政策".equals(this.title)) {
                url = AsyncHttpHelper.mBaseUrl + "/app/h5/zc.html";
            } else if("行为规范".equals(this.title)) {
                url = AsyncHttpHelper.mBaseUrl + "/app/h5/gf.html";
            }
        }

        if ("1".equals(autoAddParams)) {
            // Runs after the fallback, so the built-in pages get the added parameters too.
            url = WebViewUtils.paramToUrl(url);
        }
        AppLog.e("WebViewActivity", "H5加载网页url: " + url);
        initWebView();
    }

    private void initView() {
        ImageView backBtn = findViewById(R.id.header_img_btn_back);
        statusBarView = findViewById(R.id.status_bar_view);
        mFlWebViewLayout = findViewById(R.id.fl_web_view_layout);
        progress = findViewById(R.id.id_progress);
        mTitleTv = findViewById(R.id.header_tv_title);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener((View v) -> {
            // A page titled with the app name plus the fixed suffix closes directly, skipping the
            // web-history step in onBackPressed.
            if ((getString(R.string.app_name) + "支付").equals(title)) {
                finish();
            } else {
                onBackPressed();
            }
        });
        //监听长按title
        mTitleTv.setOnLongClickListener((View v) -> {
            // After a long press sets 1, each later tap adds one, so the ninth tap reaches 10,
            // passes url to ApplicationUtil.copyStr and resets the count.
            count = 1;
            return false;
        });
        mTitleTv.setOnClickListener((View v) -> {
            // Taps without a prior long press are ignored.
            if (count < 1) {
                return;
            }

            ++count;
           if (count == 10) {
               count = 0;
                ApplicationUtil.copyStr(WebViewActivity.this, url);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Created in code each time and swapped in for whatever the container held.
        mWebView = new JLWebView(this, this);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        // JavaScript is enabled before loadUrl so the first page can run scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebClientListener(this);
        mFlWebViewLayout.removeAllViews();
        mFlWebViewLayout.addView(mWebView);
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after destroy makes the null checks in the other callbacks skip the
        // web view.
        if (mWebView != null) {
            mWebView.destroy();
            mFlWebViewLayout.removeView(mWebView);
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The URL stands in as the title only when no title was passed in.
        if (!TextUtils.isEmpty(url) && mTitleTv != null && TextUtils.isEmpty(title)) {
            mTitleTv.setText(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError() {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progress == null) {
            return;
        }
        // Values below 100 update the bar; 100 hides it until the next onPageStarted shows it
        // again.
        if(newProgress < 100){
            progress.setProgress(newProgress);
        }else{
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRechargeNow() {
        // Called through JlWebClientListener; opens the recharge flow via RechargeHelper on this
        // activity.
        RechargeHelper.showRecharge(this);
    }
}
