/*
 * Publishes a post: text with up to nine pictures (type "1") or one video (type "2"), picked with
 * the system picker. Each picked file is uploaded to the server as base64 and the post then names
 * the uploaded URLs.
 */
package com.raltano.oqewrsg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.widget.ImageGridView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Only two fields tie the picks together: shown and uploaded grow in step on each successful
 * upload, so index i of the local URI list and of the server URL list is the same file. The add
 * button's limit is counted on uploaded, so a pick whose upload fails never uses up a slot.
 */
public class DynamicsPushActivity extends BaseActivity {
    private static final int PICK = 1;
    /**
     * Cap on one picked file, 20 MB (20 × 1024 × 1024 = 20971520 bytes), checked both while
     * reading and after.
     */
    private static final int MAX_BYTES = 20 * 1024 * 1024;
    private boolean video;
    /** Local picks shown in the grid, and the URLs the server gave them. */
    private final ArrayList<String> shown = new ArrayList<>();
    private final ArrayList<String> uploaded = new ArrayList<>();
    private ImageGridView mediaGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "发布动态";
        setContentView(R.layout.activity_dynamics_push);
        // Only the exact extra "2" gives video mode; a missing or any other value falls back to
        // pictures.
        video = "2".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_page_title)).setText(video ? "发布视频动态" : "发布图片动态");
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        mediaGrid = findViewById(R.id.igv_push_media);
        ((TextView) findViewById(R.id.tv_push_add)).setText(video ? "添加视频" : "添加图片");
        findViewById(R.id.tv_push_add).setOnClickListener(v -> {
            // The limit is one file in video mode and nine in picture mode, counted only on files
            // the server already accepted.
            if (uploaded.size() >= (video ? 1 : 9)) {
                Toaster.show(video ? "只能选择一个视频" : "最多选择9张图片");
                return;
            }
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), PICK);
        });
        findViewById(R.id.tv_push_publish).setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result without a URI is dropped silently.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The size is checked before each read, so a large file stops being read just past the
            // cap. For example, a 30 MB video stops once out holds a little over 20 MB, at most
            // one 8192-byte buffer more, and the check below then rejects it. The whole file never
            // has to sit in memory.
            for (int n; (n = in.read(buffer)) > 0 && out.size() <= MAX_BYTES; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            Toaster.show("读取文件失败");
            return;
        }
        if (bytes.length > MAX_BYTES) {
            Toaster.show("文件过大");
            return;
        }
        ApplicationUtil.showLoadingDialog(this);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", video ? "2" : "1");
        // NO_WRAP makes one line with no newlines. Base64 grows the data by 4/3, so a file at the
        // 20 MB cap is sent as roughly 26.7 MB of text.
        params.put("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/upload_file.php", params, (success, json) -> {
            ApplicationUtil.dismissLoadingDialog();
            // The uploaded URL is data.msg. A missing data object or msg gives an empty string,
            // which counts as a failure below.
            String url = json.optJSONObject("data") == null ? "" : json.optJSONObject("data").optString("msg");
            // A failure keeps both lists unchanged and shows the server's desc, or the network
            // error text when there is no desc.
            if (!success || json.optInt("code") != 200 || url.isEmpty()) {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
                return;
            }
            uploaded.add(url);
            shown.add(uri.toString());
            // Redraws the grid from the local URIs, not the server URLs. The second argument is 1
            // in video mode and 0 for pictures.
            mediaGrid.setFontDateList(shown, video ? 1 : 0, 0);
        });
    }

    private void publish() {
        // Empty text is allowed; only at least one uploaded file is required.
        String content = ((EditText) findViewById(R.id.et_push_content)).getText().toString().trim();
        if (uploaded.isEmpty()) {
            Toaster.show(video ? "请选择一个视频" : "请至少选择一张图片");
            return;
        }
        ApplicationUtil.showLoadingDialog(this);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("request_type", "1");
        params.put("content", content);
        // The URLs are joined with commas under a key that depends on the mode. For example, two
        // pictures send photo="url1,url2"; a video sends its single URL as video_url.
        params.put(video ? "video_url" : "photo", String.join(",", uploaded));
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/insert_topic.php", params, (success, json) -> {
            ApplicationUtil.dismissLoadingDialog();
            if (!success || json.optInt("code") != 200) {
                Toaster.show(json.optString("desc", getString(R.string.network_err)));
                return;
            }
            Toaster.show(json.optString("desc", "发布成功"));
            // The screen closes only after the server confirms with code 200; any failure keeps
            // the screen and its uploads so the user can retry.
            finish();
        });
    }
}
