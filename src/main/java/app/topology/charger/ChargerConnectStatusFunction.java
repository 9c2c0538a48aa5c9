/*
 * Maps a PowerTopologyBean.ChargerBean through the static TopologyConnectStatusView.numberOf and
 * returns what that yields; any non-ChargerBean input fails the cast with ClassCastException.
 */
package app.topology.charger;

import com.velrotia.app.configuration.ui.topology.TopologyConnectStatusView;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

public final class ChargerConnectStatusFunction implements Function {
    public ChargerConnectStatusFunction() {}

    @Override
    public final Object apply(Object obj) {
        return TopologyConnectStatusView.numberOf((PowerTopologyBean.ChargerBean) obj);
    }
}
