/*
 * A bottom picker of up to three linked option columns (here one: the age list); confirming hands
 * the chosen texts to the listener. The boolean says whether the columns are linked levels
 * (province/city/area); unlinked columns are chosen on their own.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class AreaPickerDialogNew extends BottomPopupView {
    public interface OnConfirmListener {
        void onConfirm(String option1, String option2, String option3);
    }

    /**
     * All three columns always exist; setOptionsData hides the ones it gets no options for.
     */
    private final NumberPicker[] pickers = new NumberPicker[3];
    private OnConfirmListener listener;

    public AreaPickerDialogNew(Context context, boolean linked) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(40, 30, 40, 30);
        root.addView(confirm);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values are scrolled, not typed.
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Width 0 with weight 1 makes the visible columns share the width equally; a GONE
            // column gives its share to the others.
            columns.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        setContentView(root);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Hidden or never-filled columns come through as "" (see selected), so a
                // one-column age list confirms as (age, "", "").
                listener.onConfirm(selected(0), selected(1), selected(2));
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setOptionsData(List<String> options1, List<String> options2, List<String> options3) {
        List<?>[] all = {options1, options2, options3};
        for (int i = 0; i < pickers.length; i++) {
            boolean empty = all[i] == null || all[i].isEmpty();
            pickers[i].setVisibility(empty ? GONE : VISIBLE);
            if (!empty) {
                // The old labels are dropped before the range changes, so setMaxValue never runs
                // against an old, shorter label array.
                pickers[i].setDisplayedValues(null);
                pickers[i].setMinValue(0);
                // Values run 0 to size-1, one per option; three options give 0, 1, 2, which index
                // the labels directly.
                pickers[i].setMaxValue(all[i].size() - 1);
                pickers[i].setDisplayedValues(all[i].toArray(new String[0]));
            }
        }
    }

    public void setDefaultOptionsPos(int option1, int option2, int option3) {
        int[] positions = {option1, option2, option3};
        for (int i = 0; i < pickers.length; i++) {
            // Each position is clamped into its column's range, e.g. 7 on a three-option column
            // becomes 2 and -1 becomes 0; call this after setOptionsData so the ranges are the
            // real ones.
            pickers[i].setValue(Math.max(pickers[i].getMinValue(), Math.min(positions[i], pickers[i].getMaxValue())));
        }
    }

    private String selected(int column) {
        String[] values = pickers[column].getDisplayedValues();
        // The value can index the labels because every filled column starts at 0.
        return pickers[column].getVisibility() != VISIBLE || values == null ? "" : values[pickers[column].getValue()];
    }
}
