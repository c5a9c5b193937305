/*
 * Stand-in for the NetEase IM (NIM) SDK (not served by any registry here): the callback of an
 * asynchronous SDK request, called on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
