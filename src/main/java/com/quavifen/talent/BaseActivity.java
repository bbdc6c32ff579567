/*
 * Provides a base activity whose subclasses ask for runtime permissions by passing one of the code
 * and array pairs declared here to requestPermission. The system answers later through
 * onRequestPermissionsResult, which picks a hook by request code and calls it. Subclasses override
 * the empty do...Permission hooks to act on the outcome. hasPermission lets a caller skip the
 * request when every permission is already granted.
 */
package com.quavifen.talent;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * 权限管理代码。
     * 判断权限同样可以通过一个方法hasPermission来判断是否已经获得授权
     */
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Pairs with PERMISSION_STORAGE; onRequestPermissionsResult maps this code to
     * doSDCardPermission.
     */
    public static final int WRITE_READ_EXTERNAL_CODE = 1;

    /**
     * Asks for storage together with the camera, so one request covers both.
     */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Code 2 leads to doCameraPermission, and only when the first result is granted.
     */
    public static final int HARDWEAR_CAMERA_CODE = 2;

    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Code 3 is the one case whose denial also has a hook, doNotLocationPermission.
     */
    public static final int HARDWEAR_LOCATION_CODE = 3;


    /**
     * 通过requestPermissions方法申请权限，成功或者失败后会调用onRequestPermissionsResult通知应用处理结果。
     *
     * @param requestCode 请求码
     */
    public void requestPermission(int requestCode, @NonNull String... permissions) {
        // The request does not block; its answer comes back with this same requestCode, so a code
        // other than 1, 2 or 3 reaches no hook.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * 授予了SD访问权限。
     */
    public void doSDCardPermission() {
    }

    /**
     * 授予了相机权限。
     */
    public void doCameraPermission() {

    }

    /**
     * 授予了定位权限。
     */
    public void doLocationPermission() {

    }

    /**
     * 拒绝了定位权限。
     */
    public void doNotLocationPermission() {

    }

    /**
     * 授予了打电话权限。
     */
    public void doCallPermission() {

    }

    /**
     * Stops at the first permission not granted and returns false; with no arguments the loop is
     * empty and the result is true.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param requestCode  请求权限时的请求码。
     * @param permissions  保存了请求的权限名称
     * @param grantResults 保存了授权请求的结果是PackageManager.PERMISSION_GRANTED或者PackageManager.PERMISSION_DENIED
     *                     当grantResults[0]==PackageManager.PERMISSION_GRANTED即返回授权成功，执行对应的授权成功操作。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An unmatched request code falls out of the switch and nothing is called.
        switch (requestCode) {
            // Only grantResults[0] is tested, so for PERMISSION_STORAGE a granted read with a
            // denied write still calls doSDCardPermission; the length check keeps an empty result
            // array, as from an interrupted request, from being indexed.
            case WRITE_READ_EXTERNAL_CODE: {
                // 系统权限申请后的回调。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doSDCardPermission();
                }
                break;
            }
            case HARDWEAR_CAMERA_CODE:
                // 系统权限申请后的回调。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doCameraPermission();
                }
                break;
            case HARDWEAR_LOCATION_CODE:
                // An empty result array or a first result that is not granted both end in
                // doNotLocationPermission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doLocationPermission();
                } else {
                    doNotLocationPermission();
                }
                break;
        }
    }
}
