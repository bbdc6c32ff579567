/*
 * Tracks the current activity in MyActivityManager from lifecycle events. Created and resumed
 * activities become current, and a destroyed activity is cleared only if it is still the current
 * one. Each created activity is also passed to ApplicationContextUtil.init. The remaining
 * lifecycle events are ignored.
 */
package com.quavifen.talent.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bralafen.libbase.helper.MyActivityManager;
import com.bralafen.libbase.utils.ApplicationContextUtil;

/**
 * Keeps MyActivityManager's current activity, which Router and the dialogs start from.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, not just once.
        ApplicationContextUtil.init(activity);
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume sets the activity again, so going back to an activity in the back stack makes it
        // current once more.
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a late destroy of an older activity from clearing the one now
        // on top. No other activity takes its place, so current stays null until the next create
        // or resume.
        if (MyActivityManager.getInstance().getCurrentActivity() == activity) {
            MyActivityManager.getInstance().setCurrentActivity(null);
        }
    }
}
