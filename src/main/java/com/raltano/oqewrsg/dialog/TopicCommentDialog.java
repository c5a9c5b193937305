/*
 * The comment input for a post: sends the text to the server, then announces the post's new
 * comment count to the lists (MainNoticeEvent COMMENT) and tells the caller.
 */
package com.raltano.oqewrsg.dialog;

import android.content.Context;
import android.widget.EditText;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Sends the trimmed text of the input as a comment on the post whose id it was given. On a
 * confirmed result it posts a COMMENT MainNoticeEvent carrying the post id and the count the
 * server returns, closes, and runs onCommented if one was passed. On any failure it shows a toast
 * and stays open with the text kept.
 */
public class TopicCommentDialog extends BottomPopupView {
    private final String topicId;
    private final Runnable onCommented;

    public TopicCommentDialog(Context context, String topicId, Runnable onCommented) {
        super(context);
        this.topicId = topicId;
        this.onCommented = onCommented;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_topic_comment;
    }

    @Override
    protected void onCreate() {
        EditText input = findViewById(R.id.et_comment);
        findViewById(R.id.tv_comment_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Whitespace-only input counts as empty and sends no request.
            if (text.isEmpty()) {
                Toaster.show("请输入评论内容");
                return;
            }
            AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
            params.put("id", topicId);
            params.put("content", text);
            AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_comment.php", params, (success, json) -> {
                JSONObject data = json.optJSONObject("data");
                // Success needs all four checks: the request flag, code 200, a data object, and
                // data.result equal to 1.
                if (!success || json.optInt("code") != 200 || data == null || data.optInt("result") != 1) {
                    // The server's desc is shown when present; otherwise the network error string
                    // is shown.
                    Toaster.show(json.optString("desc", getContext().getString(R.string.network_err)));
                    return;
                }
                MainNoticeEvent.Content content = new MainNoticeEvent.Content();
                // data.msg is read as the comment count; a missing msg gives 0.
                content.setComment(new MainNoticeEvent.Content.Comment(StringUtils.isReturnInt(topicId), data.optInt("msg")));
                EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.COMMENT, content));
                dismiss();
                if (onCommented != null) {
                    onCommented.run();
                }
            });
        });
    }
}
