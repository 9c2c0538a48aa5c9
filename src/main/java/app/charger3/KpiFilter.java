/*
 * Predicate that keeps a KpiInfo only when LiveBinMonitorService.isOmNetworkTypeWithValue returns
 * true for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiFilter implements Predicate {
    public KpiFilter() {}

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isOmNetworkTypeWithValue((KpiInfo) obj);
    }
}
