package com.velrotia.app.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * 类型安全的强制转换：不匹配时给出空的Optional，而不是抛出ClassCastException
 */
public final class ClassCastUtils {
    private ClassCastUtils() {
    }

    /**
     * The object as type, or empty when it is null or of another type.
     */
    public static <T> Optional<T> cast(Object object, Class<T> type) {
        if (type == null || !type.isInstance(object)) {
            return Optional.empty();
        }
        return Optional.of(type.cast(object));
    }

    /**
     * The object under the type the caller expects, unchecked; empty for null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> cast(Object object) {
        return Optional.ofNullable((T) object);
    }

    /**
     * The object when it has the class of what defaultSupplier makes (or a subclass), otherwise a
     * new default from defaultSupplier.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object, Supplier<T> defaultSupplier) {
        T defaultValue = defaultSupplier.get();
        if (object != null && defaultValue != null && defaultValue.getClass().isInstance(object)) {
            return (T) object;
        }
        return defaultValue;
    }

    /**
     * A collection or array whose elements are all of type (nulls allowed) as a new list; empty
     * for anything else, including an element of another type.
     */
    public static <T> Optional<List<T>> castToList(Object object, Class<T> type) {
        Collection<?> items;
        if (object instanceof Collection) {
            items = (Collection<?>) object;
        } else if (object instanceof Object[]) {
            items = Arrays.asList((Object[]) object);
        } else {
            return Optional.empty();
        }
        List<T> result = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item != null && !type.isInstance(item)) {
                return Optional.empty();
            }
            result.add(type.cast(item));
        }
        return Optional.of(result);
    }
}
