/*
 * Function that casts its input to SignalDefinition and returns whatever
 * LiBatteryAlarmService.toAlarmSignal produces; other input types throw ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class DeviceMapper implements Function {
    public DeviceMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiBatteryAlarmService.toAlarmSignal((SignalDefinition) obj);
    }
}
