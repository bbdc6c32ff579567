/*
 * Base activity that checks location and storage permissions on its first onResume only. If all
 * are held it calls hasAllPermission at once; otherwise it asks the system, and
 * onRequestPermissionsResult calls hasAllPermission when every result is a grant. The isNeedCheck
 * flag keeps later resumes from checking again, even after a denial.
 */
package com.bralafen.libbase.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 进入页面时检查定位与存储权限，缺少时申请，全部授予后回调 hasAllPermission
 */
public abstract class CheckPermissionsActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 0x100;
    /**
     * Subclasses may replace this array before the first onResume, since both the check and the
     * request read it.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the check, so every later onResume skips it, including the one after the
        // user answers the dialog.
        if (isNeedCheck) {
            isNeedCheck = false;
            if (hasPermission(needPermissions)) {
                hasAllPermission();
            } else {
                ActivityCompat.requestPermissions(this, needPermissions, PERMISSION_REQUEST_CODE);
            }
        }
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // A single denial returns without a callback, so hasAllPermission runs only when every
        // entry is a grant.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        hasAllPermission();
    }

    /**
     * Called once every needed permission is granted.
     */
    protected void hasAllPermission() {
    }
}
