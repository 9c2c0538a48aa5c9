/*
 * Stream predicate that keeps a KpiInfo only when LiveBinMonitorService.isChargingStatusKpi
 * accepts it; it keeps no state between calls.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final /* synthetic */ class KpiInfoFilterPredicate implements Predicate {
    public KpiInfoFilterPredicate() {}

    /**
     * Input must be a KpiInfo.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isChargingStatusKpi((KpiInfo) obj);
    }
}
