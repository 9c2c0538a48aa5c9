/*
 * Tests a RunningAppProcessInfo by delegating to Kits.isMyProcess; elements of another type throw
 * ClassCastException when tested.
 */
package com.velrotia.app.base.util;

import android.app.ActivityManager;

import java.util.function.Predicate;

/**
 * predicate for process info to current process.
 *
 */
public final class RunningProcessPredicate implements Predicate {
    public RunningProcessPredicate() {
    }

    @Override
    public boolean test(Object processInfo) {
        return Kits.isMyProcess((ActivityManager.RunningAppProcessInfo) processInfo);
    }
}
