/*
 * The app's web view: reports page events to its JlWebClientListener, lets pages pick files through
 * the host activity, and gives pages a JavaScript bridge ("android.rechargeNow()") that opens
 * recharging.
 */
package com.raltano.oqewrsg.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltano.oqewrsg.interfaces.JlWebClientListener;

/**
 * Every callback below checks the listener for null first, so a JLWebView built or later set with
 * a null listener still loads pages and simply reports nothing.
 */
public class JLWebView extends WebView {
    /**
     * The host activity must check for this request code in onActivityResult and pass the picked
     * Uris (or null) to dataCallback, or the page's file request is never answered.
     */
    public static final int FILE_CHOOSER_REQUEST = 100;
    private JlWebClientListener listener;
    /**
     * The page's pending file request, held from onShowFileChooser until dataCallback answers it;
     * there is at most one at a time.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JLWebView(Activity activity, JlWebClientListener listener) {
        super(activity);
        this.listener = listener;
        getSettings().setDomStorageEnabled(true);
        // Page script reaches the Bridge below as window.android, so rechargeNow is called from
        // JavaScript as android.rechargeNow().
        addJavascriptInterface(new Bridge(), "android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (JLWebView.this.listener != null) {
                    JLWebView.this.listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (JLWebView.this.listener != null) {
                    JLWebView.this.listener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself is reported; a failed image, script or frame
                // inside a page that loaded does not reach the listener.
                if (JLWebView.this.listener != null && request.isForMainFrame()) {
                    JLWebView.this.listener.onReceivedError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (JLWebView.this.listener != null) {
                    JLWebView.this.listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A request still waiting is answered with null (no files) before the new one
                // replaces it, so the earlier page input is not left hanging.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = params.createIntent();
                activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST);
                // Returning true tells the WebView the result will come later through the
                // callback, here via dataCallback.
                return true;
            }
        });
    }

    /**
     * Replaces the listener given to the constructor; the bridge and all callbacks read the field
     * when they fire, so the new one takes effect at once.
     */
    public void setWebClientListener(JlWebClientListener listener) {
        this.listener = listener;
    }

    /** Hands the files the user picked (or null) to the page that asked. */
    public void dataCallback(Uri[] results) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            // Cleared after answering so the callback is not used twice and the next chooser does
            // not cancel a request already served.
            filePathCallback = null;
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void rechargeNow() {
            // JavascriptInterface methods run on a WebView background thread, so the listener call
            // is posted to the main thread where it can touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onRechargeNow();
                }
            });
        }
    }
}
