/*
 * An EditText that opens no text-selection or insertion menu (no copy, cut or paste popup).
 */
package com.hunjing.moon.lib_common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

public class NullMenuEditText extends AppCompatEditText {
    /**
     * One stateless callback is shared by every instance.
     */
    private static final ActionMode.Callback NO_MENU = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false here cancels the action mode, so no menu is ever shown.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

    /**
     * Only the attribute constructor exists, so the view is built from layout XML.
     */
    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(NO_MENU);
        // The insertion callback exists from API 23 on. On older releases only the selection menu
        // is blocked, and the paste popup at the cursor may still show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(NO_MENU);
        }
    }
}
