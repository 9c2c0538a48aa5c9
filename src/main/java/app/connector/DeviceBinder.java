package app.connector;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class DeviceBinder implements ThrowingFunction {
    public final LiBatteryAlarmService alarmService;
    /**
     * The list is stored by reference and is passed along on every apply.
     */
    public final List signalList;

    public DeviceBinder(LiBatteryAlarmService liBatteryAlarmService, List list) {
        this.alarmService = liBatteryAlarmService;
        this.signalList = list;
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) {
        // The argument must be a Device, or the cast throws ClassCastException.
        return this.alarmService.queryDeviceAlarms((Device) obj, this.signalList);
    }
}
