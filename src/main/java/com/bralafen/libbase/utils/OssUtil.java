/*
 * Holds one OSS client, built by init, and uploads local image files into a fixed bucket under an
 * images/ key. init must run before uploadImage, which uses the static client. Progress, success
 * with a presigned public URL, and failure with a code and message all reach the caller through
 * OssUploadResultListener.
 */
package com.bralafen.libbase.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quavifen.libnetwork.HttpHelper;

import java.io.File;

/**
 * 阿里云OSS上传图片
 */
public class OssUtil {
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "talent-media";
    private static OSS oss;

    /**
     * The endpoint is the server the app's setting names, when it is set.
     */
    public static void init(Context context) {
        // When this system property is unset, the fixed endpoint is used.
        String server = System.getProperty(HttpHelper.SERVER_PROPERTY);
        oss = new OSSClient(context.getApplicationContext(), server != null ? server : ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
    }

    /**
     * Uploads the file and reports its public URL. Callbacks arrive on the SDK's threads.
     */
    public static void uploadImage(String localPath, final OssUploadResultListener listener) {
        // The millisecond prefix gives same-named files distinct keys unless two are uploaded in
        // the same millisecond; photo.png becomes images/<millis>_photo.png.
        final String key = "images/" + System.currentTimeMillis() + "_" + new File(localPath).getName();
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, localPath);
        // The SDK passes current before total, and the listener takes them in the opposite order.
        request.setProgressCallback((putRequest, currentSize, totalSize) -> listener.onProgress(totalSize, currentSize));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                listener.onSuccess(oss.presignPublicObjectURL(BUCKET, key));
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                // A server error supplies its error code. A client-side error has none, so null is
                // passed with the exception message, or with a fixed text when both exceptions are
                // null.
                if (serviceException != null) {
                    listener.onError(serviceException.getErrorCode(), serviceException.getRawMessage());
                } else {
                    listener.onError(null, clientException == null ? "upload failed" : clientException.getMessage());
                }
            }
        });
    }

    public interface OssUploadResultListener {
        void onSuccess(String url);

        void onProgress(long total, long current);

        void onError(String code, String message);
    }
}
