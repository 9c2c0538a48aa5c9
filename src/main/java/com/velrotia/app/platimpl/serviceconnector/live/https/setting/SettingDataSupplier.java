/*
 * Supplies the collection built by DeviceConfigSettingSignal.createSortedSet, for example as a
 * collector's factory.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.Supplier;

public    final class SettingDataSupplier implements Supplier {
    public SettingDataSupplier() {}

    @Override
    public final Object get() {
        return DeviceConfigSettingSignal.createSortedSet();
    }
}
