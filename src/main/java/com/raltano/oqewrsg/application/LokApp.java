/*
 * The Application: keeps the one instance, tracks the started activities in order so that the
 * newest one can be handed out as the current context and the others can be finished together,
 * and tells the device facts that every API request carries.
 */
package com.raltano.oqewrsg.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.raltano.oqewrsg.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class LokApp extends Application {
    private static LokApp instance;
    private final List<Activity> activities = new ArrayList<>();

    public static LokApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the activity in front is the current one
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The newest living activity, or null when none is open. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The open main screen, or null. */
    public MainActivity getMainActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof MainActivity) {
                return (MainActivity) activities.get(i);
            }
        }
        return null;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void finishAllActivityExceptNewest() {
        Activity newest = currentActivity();
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != newest) {
                activity.finish();
            }
        }
    }

    public void cancelAllNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public String getDeviceMarketName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getSystemCpu() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** Total memory in MB. */
    public String getSystemMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return String.valueOf(info.totalMem / (1024 * 1024));
    }
}
