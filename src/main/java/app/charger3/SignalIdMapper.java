/*
 * Maps each LivePvpuAlarmRelationDoInfo to its getSignalId value, for stream map calls that gather
 * signal IDs.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bean.LivePvpuAlarmRelationDoInfo;

import java.util.function.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LivePvpuAlarmRelationDoInfo) obj).getSignalId();
    }
}
