/*
 * Stream filter over EnergyRoutingBoard items that keeps only those
 * LiveBinMonitorService.isPortNumberNotZero accepts; it holds no state, so one instance can be
 * reused.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Predicate;

public final /* synthetic */ class EnergyRoutingBoardPredicate implements Predicate {
    public EnergyRoutingBoardPredicate() {}

    /**
     * Each item must be a PowerTopologyBean.EnergyRoutingBoard.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiveBinMonitorService.isPortNumberNotZero((PowerTopologyBean.EnergyRoutingBoard) obj);
    }
}
