/*
 * Receives progress, completion and error events from HttpHelper.downFile.
 */
package com.quavifen.libnetwork;

public interface DownloadCallBack {

    void onProgress(long bytesRead, long contentLength);

    void onDownloadComplete();

    void onError(String error);
}
