/*
 * Uploads the user's files: the storage sends a local file (Base64) to the server's upload path
 * and reports the address the server gives it.
 */
package com.raltano.oqewrsg.cloud;

import android.util.Base64;

import com.raltano.oqewrsg.cloud.base.UploadCallBack;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CloudUploadManager {
    private static final CloudUploadManager INSTANCE = new CloudUploadManager();
    private final Storage storage = new Storage();

    public static CloudUploadManager getInstance() {
        return INSTANCE;
    }

    public Storage getCloudResourceStorage() {
        return storage;
    }

    /** The server-side file storage. */
    public static class Storage {
        /** Uploads the file at path as a picture; key names its use ("photos" for the album). */
        public void uploadHead(String key, String path, UploadCallBack callBack) {
            AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
            try {
                params.put("file", Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP));
            } catch (IOException e) {
                callBack.uploadFail(-1, e.getMessage());
                return;
            }
            params.put("type", "1");
            params.put("key", key);
            AppAsyncHttpHelper.httpsPost("/app/v1/topic/upload_file.php", params, (ok, json) -> {
                if (ok && json.optInt("code") == 200 && json.optJSONObject("data") != null) {
                    callBack.uploadSuccess(json.optJSONObject("data").optString("msg"));
                } else {
                    callBack.uploadFail(json.optInt("code"), json.optString("desc"));
                }
            });
        }
    }
}
