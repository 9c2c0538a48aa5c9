/*
 * Turns a Collection into a sequential stream through stream(). Null input throws
 * NullPointerException, and non-Collection input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Collection;
import java.util.function.Function;

/**
 * 将集合转为流。
 */
public final class CollectionStreamFunction implements Function {
    public CollectionStreamFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((Collection) obj).stream();
    }
}
