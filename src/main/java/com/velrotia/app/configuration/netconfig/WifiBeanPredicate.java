/*
 * Raw Predicate that casts each argument to WifiBean and returns
 * DeviceRouterSettingViewModel.isWifiConnected for it; other types throw ClassCastException.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.renbedor.bean.WifiBean;

import java.util.function.Predicate;

public final class WifiBeanPredicate implements Predicate {

    public WifiBeanPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return DeviceRouterSettingViewModel.isWifiConnected((WifiBean) obj);
    }
}
