/* Stand-in for Fast Android Networking's listener (not served by the registry). */
package com.androidnetworking.interfaces;

public interface StringRequestListener {
    void onResponse(String response);
    void onError(com.androidnetworking.error.ANError anError);
}
