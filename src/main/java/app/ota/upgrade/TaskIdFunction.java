package app.ota.upgrade;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.Function;

/**
 * Maps an OtaDeviceUpgradeTask to its task id, the value keyed by the task's DN in an upgrade
 * request.
 */
public final class TaskIdFunction implements Function {
    public TaskIdFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((OtaDeviceUpgradeTask) obj).getTaskId();
    }
}
