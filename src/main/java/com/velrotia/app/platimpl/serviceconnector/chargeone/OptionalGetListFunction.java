/*
 * Unwraps an Optional with get() and casts the value to List. An empty Optional throws
 * NoSuchElementException, and a non-List value throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * 取出 Optional 中的列表。
 */
public final class OptionalGetListFunction implements Function {
    public OptionalGetListFunction() {}

    @Override
    public final Object apply(Object obj) {
        return (List) ((Optional) obj).get();
    }
}
