/*
 * Uploads the install channel and device to the server once the user starts a login (after the
 * privacy agreement), tagged with the page that started it.
 */
package com.raltano.oqewrsg.util;

public class ChannelDeferredTaskHelper {
    public static void runUploadChannelInfo(String pageName) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("page", pageName);
        AppAsyncHttpHelper.httpsPost("/app/v1/user/channel_info.php", params, null);
    }
}
