/*
 * Supplies a new, empty LinkedHashMap on each call, so returned maps keep insertion order and no
 * two calls share one.
 */
package com.velrotia.app.base.util;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * supplier for linked HashMap.
 *
 */
public final class LinkedHashMapSupplier implements Supplier {
    public LinkedHashMapSupplier() {
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
