/*
 * Predicate that passes a KpiInfo only when LiveBinMonitorService.isNetworkTypeWithValue returns
 * true for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiFilterFunction implements Predicate {
    public KpiFilterFunction() {}

    @Override
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isNetworkTypeWithValue((KpiInfo) obj);
    }
}
