/*
 * Predicate that casts its argument to BottomTabInfo and passes only non-null values; null
 * survives the cast and tests false.
 */
package com.velrotia.app.uikit.base;

import com.velrotia.app.uikit.bottomtab.BottomTabInfo;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Objects::nonNull 过滤拿到的tab info
 */
public final class NonNullTabInfoPredicate implements Predicate {
    public NonNullTabInfoPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((BottomTabInfo) obj);
    }
}
