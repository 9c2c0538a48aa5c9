/*
 * Predicate that keeps a KpiInfo only when LiveBinMonitorService.isHostDevice returns true for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiValidFilter implements Predicate {
    public KpiValidFilter() {}

    @Override
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isHostDevice((KpiInfo) obj);
    }
}
