/* Stand-in for Fast Android Networking's listener (not served by the registry). */
package com.androidnetworking.interfaces;

public interface DownloadListener {
    void onDownloadComplete();
    void onError(com.androidnetworking.error.ANError anError);
}
