/*
 * Raw Predicate that accepts a Device exactly when DeviceRouterSettingViewModel.isPileDevice
 * returns true for it.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

// Synthetic method reference: DeviceRouterSettingViewModel::isSupportedDevice
public final class DeviceCheck3Predicate implements Predicate {
    public DeviceCheck3Predicate() {}

    @Override
    public final boolean test(Object device) {
        // Any non-Device argument throws ClassCastException.
        return DeviceRouterSettingViewModel.isPileDevice((Device) device);
    }
}
