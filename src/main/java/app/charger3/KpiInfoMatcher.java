/*
 * Predicate that casts its argument to KpiInfo and defers the decision to
 * LiveBinMonitorService.isCommStatus2WithValue.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiInfoMatcher implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isCommStatus2WithValue((KpiInfo) obj);
    }
}
