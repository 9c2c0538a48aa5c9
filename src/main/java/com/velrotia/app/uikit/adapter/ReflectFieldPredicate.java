/*
 * Holds no state; each call to test forwards the given field unchanged to the static check and
 * returns its answer.
 */
package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * Matches fields for which NumPickerBindingAdapter.isDividerHeightField holds.
 */
public final class ReflectFieldPredicate implements Predicate<Field> {
    @Override
    public boolean test(Field field) {
        return NumPickerBindingAdapter.isDividerHeightField(field);
    }
}
