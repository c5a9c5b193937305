/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): called when a view
 * registered through AuthRegisterViewConfig is tapped.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
