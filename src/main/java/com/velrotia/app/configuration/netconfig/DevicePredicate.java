/*
 * Raw Predicate that casts its argument to Device and returns
 * DeviceRouterSettingViewModel.isPileDevice for it; other types throw ClassCastException.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class DevicePredicate implements Predicate {

    public DevicePredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return DeviceRouterSettingViewModel.isPileDevice((Device) obj);
    }
}
