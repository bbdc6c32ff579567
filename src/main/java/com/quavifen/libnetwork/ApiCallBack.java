package com.quavifen.libnetwork;

/**
 * T is read back by reflection from the extending class's generic superclass, so extend it as a
 * class declaring ApiCallBack<Concrete> directly.
 */
public abstract class ApiCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(String error);
}
