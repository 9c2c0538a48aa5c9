/*
 * Returns the contained list itself, or a new mutable empty ArrayList when the Optional is empty.
 */
package app.startup;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class OptionalListUtil {
    public static <T> List<T> orElseEmptyList(Optional<? extends List<T>> arg) {
        List<T> empty = new ArrayList<>();
        return arg.isPresent() ? arg.get() : empty;
    }
}
