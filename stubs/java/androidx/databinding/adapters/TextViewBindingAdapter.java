/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter from the androidx data binding
 * adapters (not served by any registry here): sets a TextView's text only when it changed.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    // null and "" count as the same text.
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text, oldText) || (TextUtils.isEmpty(text) && TextUtils.isEmpty(oldText))) {
            return;
        }
        view.setText(text);
    }
}
