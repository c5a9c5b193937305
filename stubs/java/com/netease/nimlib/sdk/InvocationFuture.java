/*
 * Stand-in for the NetEase IM (NIM) SDK (not served by any registry here): the pending result of
 * an SDK request; the callback set here receives it on the main thread.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
