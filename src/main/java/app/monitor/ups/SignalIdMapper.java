/*
 * Casts each element to a running-info detail entry and returns its signal id, the last step in
 * collectSignalIds.
 */
package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;

import java.util.function.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {}

    @Override
    public final Object apply(Object value) {
        return ((MonitorData.RunningInfoData.RunningInfoDetailData) value).getSignalId();
    }
}
