/*
 * Raw BinaryOperator that casts both arguments to OtaDeviceUpgradeTask and returns
 * OtaDevUpgradeTaskFragment.keepFirstTask for them; other argument types throw ClassCastException.
 */
package app.ota.upgrade;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.BinaryOperator;

/**
 * keepFirstTask
 *
 */
public final class TaskMergeOperator implements BinaryOperator {
    public TaskMergeOperator() {
    }

    @Override
    public Object apply(Object task, Object other) {
        return OtaDevUpgradeTaskFragment.keepFirstTask((OtaDeviceUpgradeTask) task, (OtaDeviceUpgradeTask) other);
    }
}
