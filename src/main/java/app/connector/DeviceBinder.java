/*
 * RxJava function bound to one alarm service and one signal list; each Device passed to apply is
 * queried against that same list.
 */
package app.connector;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class DeviceBinder implements Function {
    public final LiBatteryAlarmService alarmService;
    /**
     * Stored as given, so later changes to this list show up in every later query.
     */
    public final List signalList;

    public DeviceBinder(LiBatteryAlarmService liBatteryAlarmService, List list) {
        this.alarmService = liBatteryAlarmService;
        this.signalList = list;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return this.alarmService.queryDeviceAlarms((Device) obj, this.signalList);
    }
}
