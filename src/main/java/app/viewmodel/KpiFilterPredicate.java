package app.viewmodel;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

public final class KpiFilterPredicate implements Predicate<KpiInfo> {
    public KpiFilterPredicate() {}

    /**
     * Keeps a KPI only when ElabelBinViewModel.isBinSignal accepts it; change the rule there.
     */
    @Override
    public final boolean test(KpiInfo kpiInfo) {
        return ElabelBinViewModel.isBinSignal(kpiInfo);
    }
}
