/*
 * Casts each input to ChargeStationBean and returns ElvomexSiteNodeService.chargeStationToNode of
 * it, as a java.util.function.Function for stream mapping.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.ChargeStationBean;

import java.util.function.Function;

/**
 * 充电站转为域节点
 *
 */
public final class ChargeStationMapper implements Function {
    public ChargeStationMapper() {}

    @Override
    public final Object apply(Object service) {
        return ElvomexSiteNodeService.chargeStationToNode((ChargeStationBean) service);
    }
}
