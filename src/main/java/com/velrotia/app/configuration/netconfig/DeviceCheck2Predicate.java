/*
 * Wraps DeviceRouterSettingViewModel.isPileDevice as a raw Predicate that a stream filter over
 * Device objects can take.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

// Synthetic method reference: DeviceRouterSettingViewModel::isEligibleDevice
public final class DeviceCheck2Predicate implements Predicate {
    public DeviceCheck2Predicate() {}

    @Override
    public final boolean test(Object device) {
        // Any non-Device argument throws ClassCastException.
        return DeviceRouterSettingViewModel.isPileDevice((Device) device);
    }
}
