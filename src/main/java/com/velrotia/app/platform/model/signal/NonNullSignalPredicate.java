/*
 * Passes any non-null object, for example in Stream.filter. It keeps no state, so one instance can
 * be reused.
 */
package com.velrotia.app.platform.model.signal;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 过滤掉空信号
 */
public final class NonNullSignalPredicate implements Predicate<Object> {
    public NonNullSignalPredicate() {
    }

    @Override
    public boolean test(Object signal) {
        return Objects.nonNull(signal);
    }
}
