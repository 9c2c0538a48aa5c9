/*
 * Raw Function that casts its argument to OtaDeviceUpgradeTask and returns whatever
 * OtaDevUpgradeTaskFragment.identityTask gives for it.
 */
package app.ota.upgrade;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.Function;

/**
 * identityTask
 *
 */
public final class TaskToCheckBean implements Function {
    public TaskToCheckBean() {
    }

    @Override
    public Object apply(Object o) {
        return OtaDevUpgradeTaskFragment.identityTask((OtaDeviceUpgradeTask) o);
    }
}
