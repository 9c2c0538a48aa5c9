package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * Matches fields for which ReflectFieldUtils.isDividerHeightField holds.
 */
public final class ReflectFieldPredicate implements Predicate<Field> {
    @Override
    public boolean test(Field field) {
        return ReflectFieldUtils.isDividerHeightField(field);
    }
}
