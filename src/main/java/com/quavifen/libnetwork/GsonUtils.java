/*
 * Parses JSON text into the given class using a new default Gson.
 */
package com.quavifen.libnetwork;

import com.google.gson.Gson;

public class GsonUtils {
    public static <T> T jsonToBean(String res, Class<T> classT) {
        return new Gson().fromJson(res, classT);
    }
}
