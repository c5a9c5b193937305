/*
 * The small "删除" popup beside a post's ⋯ button: tapping it dismisses the popup and calls back.
 */
package com.raltano.oqewrsg.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class CustomHorizontalAttachPopup extends BasePopupView {
    /** What the popup's item does. */
    public interface OnDelete {
        void onDelete();
    }

    private final OnDelete onDelete;

    public CustomHorizontalAttachPopup(Context context, OnDelete onDelete) {
        super(context);
        this.onDelete = onDelete;
    }

    @Override
    protected void onCreate() {
        TextView delete = new TextView(getContext());
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0xCC333333);
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(40, 20, 40, 20);
        delete.setOnClickListener(v -> {
            dismiss();
            onDelete.onDelete();
        });
        contentLayout.addView(delete);
    }
}
