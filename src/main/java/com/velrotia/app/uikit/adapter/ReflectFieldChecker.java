/*
 * Wraps a static field test as a stateless Predicate object, so it can be passed wherever a
 * Predicate<Field> is expected, such as Stream.filter.
 */
package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * 字段检查
 *
 */
public final class ReflectFieldChecker implements Predicate<Field> {
    /**
     * Matches fields for which NumPickerBindingAdapter.isSelectionDividerField holds.
     */
    @Override
    public boolean test(Field field) {
        return NumPickerBindingAdapter.isSelectionDividerField(field);
    }
}
