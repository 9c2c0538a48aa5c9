/*
 * Predicate that casts its argument to KpiInfo and defers the decision to
 * LiveBinMonitorService.isOmDevice.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiInfoFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isOmDevice((KpiInfo) obj);
    }
}
