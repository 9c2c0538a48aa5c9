/*
 * Adapts PowerTopologyFragment.getPortDetailStream to a raw java.util.function.Function, so each
 * charger can be mapped to its port details.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

/**
 * Function forwarding to PowerTopologyFragment.getPortDetailStream. Input must be a
 * PowerTopologyBean.ChargerBean.
 */
public final class PortDetailStreamFunction implements Function {
    public PortDetailStreamFunction() {}

    @Override
    public final Object apply(Object obj) {
        // The raw Function returns Object, so the caller must cast the result back to its stream
        // type.
        return PowerTopologyFragment.getPortDetailStream((PowerTopologyBean.ChargerBean) obj);
    }
}
