/*
 * Activity lifecycle callback base that only writes one debug log line per lifecycle event,
 * without naming the activity; subclasses override the events they care about.
 */
package com.velrotia.app.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

/**
 * 默认Activity生命周期, 开发者可通过继承此类打印页面的生命周期
 */
public class DefaultActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * One tag for every event, so output from all activities is grouped under it.
     */
    private static final String TAG = "DefaultActivityLifecycleCallbacks";

    /**
     * Logs fixed text only; neither the activity nor savedInstanceState is inspected.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        AppLogger.debug(TAG, "onActivityPreCreated");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AppLogger.debug(TAG, "onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        AppLogger.debug(TAG, "onActivityPaused");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        AppLogger.debug(TAG, "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Writes nothing into outState.
        AppLogger.debug(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AppLogger.debug(TAG, "onActivityStarted");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AppLogger.debug(TAG, "onActivityStopped");
    }
}
