/*
 * What the app's web view reports to its screen: page start and finish, load progress, load errors,
 * and a page asking to recharge.
 */
package com.raltano.oqewrsg.interfaces;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface JlWebClientListener {
    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError();

    void onProgressChanged(WebView view, int newProgress);

    void onRechargeNow();
}
