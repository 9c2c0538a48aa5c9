/*
 * A java.util.function.Function that casts its input to a raw Map and returns
 * ChargerDeviceHttpService.extractChallengeHash for it. Non-Map input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Map;
import java.util.function.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 从 Map 中提取挑战哈希。
 */
public final class ChallengeHashFunction implements Function {
    public ChallengeHashFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.extractChallengeHash((Map) obj);
    }
}
