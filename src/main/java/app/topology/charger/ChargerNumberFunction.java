/*
 * Maps a PowerTopologyBean.ChargerBean to its getChargerNumber value; any other input type fails
 * the cast with ClassCastException.
 */
package app.topology.charger;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

public final class ChargerNumberFunction implements Function {
    public ChargerNumberFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((PowerTopologyBean.ChargerBean) obj).getChargerNumber();
    }
}
