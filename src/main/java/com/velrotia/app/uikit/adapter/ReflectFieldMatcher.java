/*
 * Stateless Predicate adapter that lets a static field test be handed to filtering code expecting
 * a Predicate<Field>.
 */
package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * Matches fields for which NumPickerBindingAdapter.isTextOrPaintField holds.
 */
public final class ReflectFieldMatcher implements Predicate<Field> {
    @Override
    public boolean test(Field field) {
        return NumPickerBindingAdapter.isTextOrPaintField(field);
    }
}
