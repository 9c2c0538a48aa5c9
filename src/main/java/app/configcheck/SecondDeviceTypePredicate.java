/*
 * Raw Predicate form of MonitorInfoCallback.isSecondDeviceType; the argument is cast to Device, so
 * any other type throws ClassCastException.
 */
package app.configcheck;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * <b>简述</b>该类用于筛选第二类设备
 */
public final class SecondDeviceTypePredicate implements Predicate {
    public SecondDeviceTypePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return MonitorInfoCallback.isSecondDeviceType((Device) obj);
    }
}
