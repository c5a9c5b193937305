/*
 * Call answering permissions: shows whether camera, microphone and notifications are allowed; a
 * row that is off opens the app's system settings page to turn it on.
 */
package com.raltano.oqewrsg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dralenix.mylove.R;

public class PermissionSettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "权限设置页";
        setContentView(R.layout.activity_permission_settings);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so returning from the system settings page
        // shows the new state.
        show(R.id.tv_perm_camera, granted(Manifest.permission.CAMERA));
        show(R.id.tv_perm_audio, granted(Manifest.permission.RECORD_AUDIO));
        // Notifications are read from the notification manager's enabled flag, not from a runtime
        // permission check.
        show(R.id.tv_perm_notify, NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    private boolean granted(String permission) {
        // Counts as allowed only when the check returns PERMISSION_GRANTED; a denied permission
        // shows as off.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void show(int id, boolean on) {
        TextView view = findViewById(id);
        view.setText(on ? R.string.home_perm_on : R.string.home_perm_off);
        // Allowed rows get a null listener. This clears a listener set on an earlier resume, so a
        // row the user turned on in settings stops opening settings.
        view.setOnClickListener(on ? null : v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
    }
}
