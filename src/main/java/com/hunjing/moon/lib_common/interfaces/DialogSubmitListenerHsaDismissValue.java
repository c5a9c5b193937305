/*
 * A dialog callback that also hears when the dialog went away without an answer.
 */
package com.hunjing.moon.lib_common.interfaces;

public interface DialogSubmitListenerHsaDismissValue<T> {
    void onDialogSubmit(T value);

    void onDialogCancel();

    void onDialogDismiss();
}
