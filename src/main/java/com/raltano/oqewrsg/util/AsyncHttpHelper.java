/*
 * Posts form fields to the API server off the main thread and answers on the main thread. The base
 * URL is the setting for the environment chosen under MMKV "开发环境". On any failure the listener
 * still gets a JSON object, {"code":-1,"desc":…}, so callers can read its desc.
 */
package com.raltano.oqewrsg.util;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared instance owns the worker pool and the main-thread handler; destroy shuts them down,
 * and the next getInstance builds a fresh pair.
 */
public class AsyncHttpHelper {
    /**
     * Read once, when the class loads, with 正式环境 when nothing is stored; httpsPostV1 reads this
     * field on every call, so setting it redirects later requests.
     */
    public static String mBaseUrl = baseUrl(MMKVUtils.INSTANCE().getString("开发环境", "正式环境"));
    /** The addresses of the release, pre-release (review) and test environments. */
    public static String apiNew = baseUrl("正式环境");
    public static String apiDev = baseUrl("审核环境");
    public static String apiTest = baseUrl("测试环境");
    /**
     * Created lazily by getInstance and set back to null by destroy.
     */
    private static AsyncHttpHelper instance;

    /**
     * A cached pool runs each request on an idle thread or a new one, with no cap on how many run
     * at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Every answer is posted to the main looper, so listeners may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnHttpListener<T> {
        void onHttpListener(boolean isSuccess, T data);
    }

    /** Gets the reply body as text. */
    public interface OnHttpListenerV1 {
        void onHttpListener(boolean isSuccess, String data);
    }

    public static class RequestParams {
        /**
         * LinkedHashMap keeps fields in the order put; putting a key again replaces its value but
         * keeps its first place in the body.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public void put(String key, String value) {
            params.put(key, value);
        }
    }

    /** The API address for an environment: 正式环境, 测试环境 or 审核环境. */
    static String baseUrl(String env) {
        // Any other name, including one not listed, falls back to the release address.
        int setting = "测试环境".equals(env) ? R.string.apiTest : "审核环境".equals(env) ? R.string.apiDev : R.string.apiNew;
        return Utils.getApp().getString(setting);
    }

    public static synchronized AsyncHttpHelper getInstance() {
        if (instance == null) {
            instance = new AsyncHttpHelper();
        }
        return instance;
    }

    /** Stops the worker threads; answers still on their way are dropped. */
    public static synchronized void destroy() {
        if (instance != null) {
            // shutdownNow interrupts requests in flight, and removeCallbacksAndMessages(null)
            // drops answers already queued for the main thread, so their listeners never run.
            instance.executor.shutdownNow();
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void httpsPost(String url, RequestParams params, OnHttpListener<JSONObject> listener) {
        // success stays as the transport reported it when the body parses, so a reply with code -1
        // still arrives as success; callers check code themselves. A body that is not a JSON
        // object sets success false and becomes a failure object with the raw body as reason, so
        // the listener always gets a JSONObject.
        httpsPostV1(url, params, (ok, body) -> {
            JSONObject json;
            boolean success = ok;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                success = false;
                json = failure(body);
            }
            if (listener != null) {
                listener.onHttpListener(success, json);
            }
        });
    }

    public void httpsPostV1(String url, RequestParams params, OnHttpListenerV1 listener) {
        // Addresses starting with http are used as given; anything else is a path added to
        // mBaseUrl, such as "/app/v1/user/setting.php".
        String address = url.startsWith("http") ? url : mBaseUrl + url;
        executor.execute(() -> {
            boolean ok;
            String body;
            try {
                // A null params posts an empty form.
                body = post(address, params == null ? new RequestParams() : params);
                ok = true;
            } catch (IOException e) {
                body = failure(e.getMessage()).toString();
                ok = false;
            }
            // Copied into effectively final locals because the lambda posted below can capture
            // only those.
            boolean success = ok;
            String reply = body;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onHttpListener(success, reply);
                }
            });
        });
    }

    /**
     * desc is always the localized network error text, and the real cause goes in reason; these
     * puts cannot throw for such keys and values.
     */
    private static JSONObject failure(String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", -1);
            json.put("desc", Utils.getApp().getString(R.string.network_err));
            json.put("reason", reason);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static String post(String address, RequestParams params) throws IOException {
        // Builds the urlencoded body in insertion order: fields a = "1" and b = null become
        // a=1&b=.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // URLEncoder writes a space as "+", which form decoding reads back as a space.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Connecting may take up to 10 s and each read waits up to 15 s; either timeout throws
            // SocketTimeoutException, an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, even another 2xx, throws with the code in its message, so
            // the body of an error reply is never read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return bytes.toString("UTF-8");
            }
        } finally {
            // In finally, so the connection is released on success and on every exception.
            connection.disconnect();
        }
    }
}
