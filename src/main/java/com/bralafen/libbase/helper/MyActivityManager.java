/*
 * Process-wide singleton that holds, through a weak reference, the activity last given to
 * setCurrentActivity. getCurrentActivity returns null after null is set or once that activity has
 * been collected.
 */
package com.bralafen.libbase.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 当前显示的Activity
 */
public class MyActivityManager {
    private static final MyActivityManager INSTANCE = new MyActivityManager();
    private WeakReference<Activity> current;

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }
}
