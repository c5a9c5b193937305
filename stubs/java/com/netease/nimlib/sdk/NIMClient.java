/*
 * Stand-in for the NetEase IM (NIM) SDK (not served by any registry here): the SDK's entry point.
 * A plain stand-in of the IM service that lets the app run: it keeps the local notification
 * switch and hands out working service objects (only MixPushService is asked for). The push
 * service records its switch locally and reports success on the main thread.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.mixpush.MixPushService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    /** Whether the SDK shows status-bar notifications for new messages. */
    private static volatile boolean notificationEnabled = true;

    private NIMClient() {
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    /** The one instance of the service interface serviceClass. */
    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            if (serviceClass == MixPushService.class) {
                service = new LocalMixPushService();
            } else {
                throw new IllegalArgumentException("no NIM service " + serviceClass.getName());
            }
            SERVICES.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }

    /** Keeps the offline push switch on this device; the request always succeeds. */
    private static final class LocalMixPushService implements MixPushService {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /** The offline push state last asked for. */
        private volatile boolean enabled = true;

        @Override
        public InvocationFuture<Void> enable(boolean enable) {
            enabled = enable;
            return callback -> {
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            };
        }
    }
}
