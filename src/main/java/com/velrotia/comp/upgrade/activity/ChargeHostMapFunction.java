/*
 * Wraps ChargeHostUpgradeActivity.getSnValue as a Function over a raw Map and returns whatever
 * that method returns.
 */
package com.velrotia.comp.upgrade.activity;

import java.util.Map;
import java.util.function.Function;

public final class ChargeHostMapFunction implements Function<Map, Object> {
    @Override
    public final Object apply(Map map) {
        return ChargeHostUpgradeActivity.getSnValue(map);
    }
}
