/*
 * Wraps ChargeHostUpgradeActivity.isDeviceActivated as a Function from Bundle to Boolean and hands
 * the bundle over unchanged.
 */
package com.velrotia.comp.upgrade.activity;

import android.os.Bundle;

import java.util.function.Function;

public final class BundleInitFunction implements Function<Bundle, Boolean> {
    @Override
    public final Boolean apply(Bundle bundle) {
        return ChargeHostUpgradeActivity.isDeviceActivated(bundle);
    }
}
