/*
 * java.util Predicate passing a KpiInfo when MonitorHomeViewModel.isSpecialSignal returns true for
 * it; other types fail the cast.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiInfoFilter implements Predicate {
    public KpiInfoFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return MonitorHomeViewModel.isSpecialSignal((KpiInfo) obj);
    }
}
