/*
 * Builds the address a web page is opened with: a path is put under the API server, and the
 * signed-in user's uid and session go on as query fields so the page knows who is looking.
 */
package com.raltano.oqewrsg.webview;

import android.net.Uri;

import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

public class WebViewUtils {
    public static String paramToUrl(String url) {
        if (url == null) {
            return null;
        }
        String full = url.startsWith("/") ? AsyncHttpHelper.mBaseUrl + url : url;
        return Uri.parse(full).buildUpon()
                .appendQueryParameter("uid", AppUser.getInstance().getLoginInfo().getId())
                .appendQueryParameter("session_id", AppUser.getInstance().getLoginInfo().getSessionId())
                .build().toString();
    }
}
