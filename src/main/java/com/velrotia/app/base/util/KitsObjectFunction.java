/*
 * Maps any object to the result of Kits.castToActivityManager, adapting that call to a raw
 * java.util.function.Function.
 */
package com.velrotia.app.base.util;

import java.util.function.Function;

/**
 * function for object to manager.
 *
 */
public final class KitsObjectFunction implements Function {
    public KitsObjectFunction() {
    }

    @Override
    public Object apply(Object object) {
        return Kits.castToActivityManager(object);
    }
}
