/*
 * Stores and reads strings in MMKV's default instance. init must run first with the application,
 * because every other method calls MMKV.defaultMMKV.
 */
package com.bralafen.libbase.utils;

import android.app.Application;
import android.util.Log;

import com.tencent.mmkv.MMKV;

/**
 * @ClassName MMKVUtils
 **/
public class MMKVUtils {

    public static void init(Application application){
        String rootDir = MMKV.initialize(application);
        Log.w("MMKVUtils", "存储路径：" + rootDir);
    }

    //decode
    public static String getString(String key){
        MMKV kv = MMKV.defaultMMKV();
        // A key with no value gives null.
        return kv.getString(key, null);
    }

    //encode
    public static String putString(String key, String value){
        MMKV kv = MMKV.defaultMMKV();
        kv.putString(key, value);
        // Returns the value read back after the write, so the caller gets what the store now holds
        // for key.
        return kv.decodeString(key);
    }

    public static void clearAll(){
        MMKV kv = MMKV.defaultMMKV();
        kv.clearAll();
    }

}
