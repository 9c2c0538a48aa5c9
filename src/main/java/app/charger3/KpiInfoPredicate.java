/*
 * Stream predicate that keeps a KpiInfo only when LiveBinMonitorService.isCommStatusWithValue
 * accepts it, holding no state between calls.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final /* synthetic */ class KpiInfoPredicate implements Predicate {
    public KpiInfoPredicate() {}

    /**
     * Input must be a KpiInfo.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isCommStatusWithValue((KpiInfo) obj);
    }
}
