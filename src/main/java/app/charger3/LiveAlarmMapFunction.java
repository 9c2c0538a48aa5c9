/*
 * Stream mapping function that turns each LiveAlarmInfo into the key
 * ChargerDeviceBinService.buildAlarmKey builds for it, for example to group or index alarms.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import java.util.function.Function;

public final /* synthetic */ class LiveAlarmMapFunction implements Function {
    public LiveAlarmMapFunction() {}

    /**
     * Input must be a LiveAlarmInfo.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerDeviceBinService.buildAlarmKey((LiveAlarmInfo) obj);
    }
}
