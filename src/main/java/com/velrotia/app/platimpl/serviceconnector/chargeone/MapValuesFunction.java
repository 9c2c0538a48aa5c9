/*
 * Returns the values() view of a Map, which stays backed by that map, so later changes to the map
 * show through it.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Map;
import java.util.function.Function;

/**
 * 取 Map 的全部值。
 */
public final class MapValuesFunction implements Function {
    public MapValuesFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((Map) obj).values();
    }
}
