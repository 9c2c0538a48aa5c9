package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final /* synthetic */ class KpiInfoPredicate implements Predicate {
    public KpiInfoPredicate() {}

    public KpiInfoPredicate(int i) {}

    /**
     * Input must be a KpiInfo; the int constructor argument is ignored.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isCommStatusWithValue((KpiInfo) obj);
    }
}
