/*
 * Raw Predicate that casts its argument to OtaDeviceUpgradeTask and returns
 * OtaDevUpgradeTaskFragment.isTaskUpgrading; a non-task argument throws ClassCastException.
 */
package app.ota.upgrade;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.Predicate;

/**
 * isTaskUpgrading
 *
 */
public final class TaskCompletedPredicate implements Predicate {
    public TaskCompletedPredicate() {
    }

    @Override
    public boolean test(Object o) {
        return OtaDevUpgradeTaskFragment.isTaskUpgrading((OtaDeviceUpgradeTask) o);
    }
}
