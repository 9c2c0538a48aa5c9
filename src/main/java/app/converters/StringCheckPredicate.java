/*
 * Tests a String input with LiveHttpConfigService.checkString and returns its result unchanged.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.checkString( (String) obj );
    }
}
