/*
 * What a confirm dialog reports: the user agreed, or backed out.
 */
package com.hunjing.moon.lib_common.interfaces;

public interface DialogSubmitListener {
    void onDialogCancel();

    void onDialogSubmit();
}
