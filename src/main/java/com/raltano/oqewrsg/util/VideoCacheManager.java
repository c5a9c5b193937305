/*
 * The video cache proxy the clip players go through. No cache library is served here, so the proxy
 * hands back the address unchanged and clips stream directly.
 */
package com.raltano.oqewrsg.util;

import android.content.Context;

public class VideoCacheManager {
    private static final VideoCacheManager proxy = new VideoCacheManager();

    public static VideoCacheManager getProxy(Context context) {
        return proxy;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
