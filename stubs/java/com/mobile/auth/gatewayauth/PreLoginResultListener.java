/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): the listener of the
 * number pre-fetch started by PhoneNumberAuthHelper.accelerateLoginPage, called on the main thread.
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String errorMsg);
}
