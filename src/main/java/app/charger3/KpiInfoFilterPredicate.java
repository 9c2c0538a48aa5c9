package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final /* synthetic */ class KpiInfoFilterPredicate implements Predicate {
    public KpiInfoFilterPredicate() {}

    public KpiInfoFilterPredicate(int i) {}

    /**
     * Input must be a KpiInfo; the int constructor argument is ignored.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isChargingStatusKpi((KpiInfo) obj);
    }
}
