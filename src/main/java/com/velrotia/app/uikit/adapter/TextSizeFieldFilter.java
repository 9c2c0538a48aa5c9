/*
 * Predicate over reflected Fields that delegates to NumPickerBindingAdapter.isTextPaintField; any
 * other argument throws ClassCastException.
 */
package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Predicate;

public final class TextSizeFieldFilter implements Predicate {
    public TextSizeFieldFilter() {
    }

    @Override
    public final boolean test(Object t) {
        return NumPickerBindingAdapter.isTextPaintField((Field) t);
    }
}
