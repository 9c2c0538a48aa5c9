/*
 * Predicate that keeps only OtaDeviceUpgradeTask items whose isWaiteConfirmTask is true; any other
 * input type throws ClassCastException.
 */
package app.startup;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.Predicate;

public final class WaitingConfirmTaskFilter implements Predicate {
    public WaitingConfirmTaskFilter() {
    }

    @Override
    public final boolean test(Object arg) {
        return ((OtaDeviceUpgradeTask) arg).isWaiteConfirmTask();
    }
}
