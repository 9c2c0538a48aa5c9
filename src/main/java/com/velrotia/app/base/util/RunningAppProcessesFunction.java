/*
 * Maps an ActivityManager to its list of RunningAppProcessInfo from getRunningAppProcesses(); that
 * platform call may return null, which passes straight through.
 */
package com.velrotia.app.base.util;

import android.app.ActivityManager;

import java.util.function.Function;

/**
 * function for running process manager to process info.
 *
 */
public final class RunningAppProcessesFunction implements Function {
    public RunningAppProcessesFunction() {
    }

    @Override
    public Object apply(Object activityManager) {
        return ((ActivityManager) activityManager).getRunningAppProcesses();
    }
}
