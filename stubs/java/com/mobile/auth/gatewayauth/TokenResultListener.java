/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): the listener that
 * receives the SDK's results as TokenRet JSON strings, on the main thread.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
