/*
 * Raw Predicate that casts its argument to Device and returns
 * DeviceRouterSettingViewModel.isPileDevice for it.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

// Synthetic method reference: DeviceRouterSettingViewModel::isOnlineDevice
public final class DeviceCheck4Predicate implements Predicate {
    public DeviceCheck4Predicate() {}

    @Override
    public final boolean test(Object device) {
        // Any non-Device argument throws ClassCastException.
        return DeviceRouterSettingViewModel.isPileDevice((Device) device);
    }
}
