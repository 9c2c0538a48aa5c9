/*
 * Tests a String with LiveHttpConfigService.isValidString. A null String is passed on to it.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringPredicate2 implements Predicate {
    public StringPredicate2() {}

    @Override
    public final boolean test(Object obj) {
        return LiveHttpConfigService.isValidString((String) obj);
    }
}
