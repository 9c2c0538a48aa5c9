/*
 * Merge function for TimeZoneLoader's Collectors.toMap: when two entries share a key, it keeps the
 * first string. Both arguments are cast, so non-String values throw.
 */
package app.connector;

import java.util.function.BinaryOperator;

/**
 * 方法引用
 */
public final class FirstStringMerger implements BinaryOperator {
    public FirstStringMerger() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object firstValue, Object secondValue) {
        String firstString = (String) firstValue;
        String secondString = (String) secondValue;
        return firstString;
    }
}
