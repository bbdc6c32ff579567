/*
 * Pairs Android permission request codes with the permission arrays requested together: storage,
 * camera, location and phone calling each get a code from 1 to 4 and a matching string array.
 */
package com.bralafen.libbase.activity;

import android.Manifest;

public class BaseConstant {
    //权限
    public static final int WRITE_READ_EXTERNAL_CODE = 0X01;
    public static final int HARDWEAR_CAMERA_CODE = 0X02;
    public static final int HARDWEAR_LOCATION_CODE = 0X03;
    public static final int HARDWEAR_CALL_TEL_CODE = 0X04;

    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Camera also asks for both storage permissions, so one request covers taking and saving a
     * picture.
     */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Location asks only for coarse location, plus the same two storage permissions.
     */
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static final String[] PERMISSION_CALL_TEL = {Manifest.permission.CALL_PHONE};
}
