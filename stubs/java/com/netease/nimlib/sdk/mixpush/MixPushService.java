/*
 * Stand-in for the NetEase IM (NIM) SDK (not served by any registry here): the offline
 * ("mixed") push service, switched on or off for this device.
 */
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {

    InvocationFuture<Void> enable(boolean enable);
}
