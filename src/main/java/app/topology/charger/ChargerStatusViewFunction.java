package app.topology.charger;

import com.velrotia.app.configuration.ui.topology.TopologyConnectStatusView;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

public final class ChargerStatusViewFunction implements Function {
    public ChargerStatusViewFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Same cast rule as the connect-status function, but maps through attrOf instead
        // of numberOf.
        return TopologyConnectStatusView.attrOf((PowerTopologyBean.ChargerBean) obj);
    }
}
