/*
 * Predicate that drops null elements; null passes the String cast, but a non-String value throws.
 */
package app.configsync;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullStringFilter implements Predicate {
    public NonNullStringFilter() {}

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((String) obj);
    }
}
