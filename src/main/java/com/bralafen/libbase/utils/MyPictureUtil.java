/*
 * Lets an activity take a picture with the camera or pick one from the gallery through
 * SystemPictureSelector, cropped to the given sizes and saved as PNG. The result goes to an
 * ImageResultListener as a file Uri. The constructor builds the selector once. takePhoto and
 * choosePhoto each either launch it or, when camera or storage permission is missing, only request
 * those permissions, so the caller must trigger the action again after they are granted. The
 * activity must pass its activity-result arguments to getImageResult, which is how the selector
 * finishes and calls back.
 */
package com.bralafen.libbase.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * @ClassName MyPictureUtil
 * @Description 打开拍照和图库后进行裁剪然后保存并获取路径
 **/
public class MyPictureUtil {
    private static final String TAG = "MyPictureUtil";
    /**
     * Both capture paths need all three permissions, the gallery path included.
     */
    String permissions[]={Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    private SystemPictureSelector pictureSelector;
    private final String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
    private Activity mActivity;
    /**
     * Receives results passed on from the selector's listener. When it is null, results are
     * dropped.
     */
    private ImageResultListener resultListener;

    /**
     * 初始化图片选择框
     *
     * @param mActivity
     * @param resultListener
     */
    public MyPictureUtil(int cropWidth, int cropHeight, int outputWidth, int outputHeight, Activity mActivity, ImageResultListener resultListener) {
        this.mActivity = mActivity;
        this.resultListener = resultListener;
        initSystemPictureSelector(cropWidth, cropHeight, outputWidth, outputHeight);
    }

    private void initSystemPictureSelector(int cropWidth, int cropHeight, int outputWidth, int outputHeight) {
        // The null check makes the build one-time, and the output path is fixed here, so every
        // pick made through one instance writes to the same "<millis>.png" file in the app's
        // external pictures directory.
        if (pictureSelector == null) {
            SystemPictureSelector.Builder builder = new SystemPictureSelector.Builder(mActivity);
            Log.e(TAG, "initSystemPictureSelector: DIRECTORY_PICTURES=> " + Environment.DIRECTORY_PICTURES);
             // getExternalFilesDir can return null when external storage is unavailable, and then
             // this line throws.
             String localPath = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            Log.d(TAG, "initSystemPictureSelector: localPath=>" + localPath);
            String saveToPath = localPath + "/" + System.currentTimeMillis() + ".png";//输出路径
            Log.d(TAG, "initSystemPictureSelector: saveToPath=>" + saveToPath);
            builder
                    .isCropped(true)//是否裁剪
                    .setCropSize(cropWidth, cropHeight)//裁剪尺寸
                    .setOutputSize(outputWidth, outputHeight)//输出尺寸
                    .setOutputPath(saveToPath)//输出路径
                    .setOnSelectListener(new SystemPictureSelector.OnSystemPictureSelectListener() {
                        @Override
                        public void onSelectedSuccess(File file) {
                            //选择完毕,file：选择完毕的图片文件
                            LogUtils.w(TAG,"onSelectedSuccess=>File:"+file);
                            // The saved file becomes a file-scheme Uri before it reaches
                            // resultListener.
                            Uri uri = Uri.fromFile(file);
                            LogUtils.w(TAG,"onSelectedSuccess=>Uri:"+uri);
                            if (MyPictureUtil.this.resultListener != null){
                                MyPictureUtil.this.resultListener.onSelectedSuccess(uri);
                            }
                        }

                        @Override
                        public void onSelectedMessage(String message) {
                            // Messages the selector reports in place of an image are passed on
                            // unchanged.
                            if (MyPictureUtil.this.resultListener != null){
                                MyPictureUtil.this.resultListener.onSelectedMessage(message);
                            }
                        }
                    });

            pictureSelector = builder.create();//创建选择器
        }
    }

    /**
     * 拍照获取图片，没有权限时先申请权限
     */
    public void takePhoto() {
        if (PermissionUtils.checkPermissionsGroup(mActivity.getBaseContext(), permissions)) {
            pictureSelector.getSystemPhotoByCamera();
        } else {
            // The separate request codes, 2018 here and 2000 for the gallery, let the activity
            // tell which action's permission request came back.
            PermissionUtils.requestPermissions(mActivity, permissions, 2018);
        }
    }

    /**
     * 相册获取图片，没有权限时先申请权限
     */
    public void choosePhoto() {
        if (PermissionUtils.checkPermissionsGroup(mActivity.getBaseContext(), permissions)) {
            pictureSelector.getSystemPhotoByGallery();
        } else {
            PermissionUtils.requestPermissions(mActivity, permissions, 2000);
        }
    }

    /**
     * 处理拍照或图库返回的结果
     */
    public void getImageResult(int requestCode, int resultCode, Intent data) {
        if (pictureSelector != null) {
            // Every activity result is passed on without filtering, leaving it to
            // bindingActivityForResult to recognise its own request codes.
            pictureSelector.bindingActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * 结果返回的监听器
     */
    public interface ImageResultListener{
        /**
         * 返回得到的图片
         * @param uri
         */
        void onSelectedSuccess(Uri uri);

        /**
         * Carries text the selector reports when it yields no image.
         */
        void onSelectedMessage(String message);
    }

}
