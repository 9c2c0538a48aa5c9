/*
 * Combines two AlarmRelayCfg values by passing them, first then second, to
 * LiveHttpConfigService.mergeAlarmRelayCfg and returning its result. Both arguments must be
 * AlarmRelayCfg or null.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmRelayCfg;

import java.util.function.BinaryOperator;

public final class AlarmRelayMergeOperator implements BinaryOperator {
    public AlarmRelayMergeOperator() {}

    @Override
    public final Object apply(Object first, Object second) {
        return LiveHttpConfigService.mergeAlarmRelayCfg((AlarmRelayCfg) first, (AlarmRelayCfg) second);
    }
}
