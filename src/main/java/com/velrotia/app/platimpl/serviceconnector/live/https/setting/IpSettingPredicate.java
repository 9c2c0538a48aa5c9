/*
 * Keeps each element for which SouthNorthNetworkParamSettingSignal.hasTitle returns true, after
 * casting it to IpSettingInfo; other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Predicate;

/**
 * ip信号过滤
 */
public final class IpSettingPredicate implements Predicate {
    public IpSettingPredicate() {
    }

    @Override
    public final boolean test(final Object info) {
        return SouthNorthNetworkParamSettingSignal.hasTitle((IpSettingInfo) info);
    }
}
