/*
 * Adapts the static hasNonEmptyTitle check into a java.util.function.Predicate; an element that is
 * not an IpSettingInfo throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Predicate;

public    final class IpSettingInfoFilter implements Predicate {
    public IpSettingInfoFilter() {}

    @Override
    public final boolean test(Object ipSettingInfo) {
        return SouthNorthNetworkParamSettingSignal.hasNonEmptyTitle((IpSettingInfo) ipSettingInfo);
    }
}
