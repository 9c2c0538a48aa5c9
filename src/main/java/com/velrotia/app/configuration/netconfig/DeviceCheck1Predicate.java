/*
 * Adapts DeviceRouterSettingViewModel.isPileDevice to a raw Predicate, so a Device stream or
 * collection filter can take it as an object.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

// Synthetic method reference: DeviceRouterSettingViewModel::isRouterDevice
public final class DeviceCheck1Predicate implements Predicate {
    public DeviceCheck1Predicate() {}

    @Override
    public final boolean test(Object device) {
        // Any non-Device argument throws ClassCastException.
        return DeviceRouterSettingViewModel.isPileDevice((Device) device);
    }
}
