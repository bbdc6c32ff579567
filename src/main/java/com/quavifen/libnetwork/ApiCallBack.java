package com.quavifen.libnetwork;

/**
 * T is read back by reflection from the implementing class's first generic interface, so implement
 * it as a class declaring ApiCallBack<Concrete> directly.
 */
public interface ApiCallBack<T> {
    void onSuccess(T result);

    void onFailure(String error);
}
