/*
 * What a dialog with a value reports: the value the user confirmed, or that they backed out.
 */
package com.hunjing.moon.lib_common.interfaces;

public interface DialogSubmitListenerValue<T> {
    void onDialogCancel();

    void onDialogSubmit(T value);
}
