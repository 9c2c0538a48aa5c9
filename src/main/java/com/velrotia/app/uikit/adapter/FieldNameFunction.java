/*
 * Function mapping a reflected Field to its name; any other argument throws ClassCastException.
 */
package com.velrotia.app.uikit.adapter;

import java.lang.reflect.Field;
import java.util.function.Function;

public final class FieldNameFunction implements Function {
    public FieldNameFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Field) obj).getName();
    }
}
