/*
 * Tests a String array with LiveHttpConfigService.testStringArray; a non-array input throws
 * ClassCastException.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringArrayTestPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.testStringArray( (String[]) obj );
    }
}
