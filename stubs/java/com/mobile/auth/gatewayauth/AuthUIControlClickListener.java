/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): told of taps on the
 * auth page's own controls. code names the control ("700002" login button, "700003" checkbox,
 * "700004" protocol link, "700007" privacy alert closed, "700008" privacy alert confirmed,
 * "700009" protocol link on the privacy alert); jsonString carries the details.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
