/*
 * Asks what kind of post to publish: "图片" (pictures) or "视频" (a video), handed to the listener.
 */
package com.raltano.oqewrsg.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerValue;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Shows a bottom sheet with two choices and a cancel button. Tapping a choice closes it and passes
 * that choice's shown text to the listener; cancel closes it and calls onDialogCancel.
 */
public class DynamicPushTypeDialog extends BottomPopupView {
    private final DialogSubmitListenerValue<String> listener;

    public DynamicPushTypeDialog(Context context, DialogSubmitListenerValue<String> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_push_type;
    }

    @Override
    protected void onCreate() {
        // Both choices share one handler. The value sent is the label from the layout, so changing
        // a label changes what the listener receives.
        for (int id : new int[]{R.id.tv_push_picture, R.id.tv_push_video}) {
            TextView choice = findViewById(id);
            choice.setOnClickListener(v -> {
                dismiss();
                listener.onDialogSubmit(choice.getText().toString());
            });
        }
        findViewById(R.id.tv_push_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onDialogCancel();
        });
    }
}
