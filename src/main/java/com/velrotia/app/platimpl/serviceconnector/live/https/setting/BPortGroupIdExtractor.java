package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.BInterfaceInfo;

import java.util.function.Function;

/**
 * Maps a BInterfaceInfo to getSigBportGroupId(); any other argument type fails the cast.
 */
public final class BPortGroupIdExtractor implements Function {
    public BPortGroupIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((BInterfaceInfo) obj).getSigBportGroupId();
    }
}
