/*
 * Adapts PowerTopologyViewModel.boardIndex to a raw Function by casting each input to
 * PowerTopologyBean.EnergyRoutingBoard, so any other input type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

/**
 * Maps an EnergyRoutingBoard through PowerTopologyHelper.parseBoardClkIndex.
 */
public final class EnergyRoutingMapper implements Function {
    public EnergyRoutingMapper() {}

    @Override
    public Object apply(Object arg0) { return PowerTopologyViewModel.boardIndex((PowerTopologyBean.EnergyRoutingBoard)arg0); }
}
