/*
 * Casts each input to AlarmRelayCfg and returns whatever LiveHttpConfigService.mapAlarmRelayCfg
 * builds from it. Other input types throw ClassCastException.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmRelayCfg;

import java.util.function.Function;

public final class AlarmRelayConfigFunction implements Function {
    public AlarmRelayConfigFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.mapAlarmRelayCfg((AlarmRelayCfg) obj);
    }
}
