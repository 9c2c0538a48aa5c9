/*
 * Reads the relay info list from an AlarmRelayCfg and returns it as the getter gives it. A null
 * input throws NullPointerException.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmRelayCfg;

import java.util.function.Function;

public final class RelayInfoListFunction implements Function {
    public RelayInfoListFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((AlarmRelayCfg) obj).getRelayInfoList();
    }
}
