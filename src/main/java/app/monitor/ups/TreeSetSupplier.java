/*
 * Gives collectSignalInfos a fresh sorted set per call, through newSortedSignalSet.
 */
package app.monitor.ups;

import java.util.function.Supplier;

public final class TreeSetSupplier implements Supplier {
    public TreeSetSupplier() {}

    @Override
    public final Object get() {
        return UpsMonitorDataManager.newSortedSignalSet();
    }
}
