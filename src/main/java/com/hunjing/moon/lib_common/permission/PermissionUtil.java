/*
 * Asks for runtime permissions and reports whether they were granted. Already granted permissions
 * answer at once; otherwise a small headless fragment asks and answers when the user has chosen.
 */
package com.hunjing.moon.lib_common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtil {
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    public interface Callback {
        void onResult(boolean granted);
    }

    /** The phone state permission; with delay the app does not ask now and only reports. */
    public void requestPhonePermission(Activity activity, boolean showTips, boolean delay, Callback callback) {
        request(activity, delay, callback, Manifest.permission.READ_PHONE_STATE);
    }

    /** Camera and microphone, for calls. */
    public void requestVideoPermission(FragmentActivity activity, Callback callback) {
        request(activity, false, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void request(Activity activity, boolean delay, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || delay || !(activity instanceof FragmentActivity)) {
            callback.onResult(granted);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean granted = results.length == permissions.length;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
