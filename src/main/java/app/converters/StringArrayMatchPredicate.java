/*
 * Tests a String array with LiveHttpConfigService.matchStringArray and returns its boolean answer.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringArrayMatchPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.matchStringArray( (String[]) obj );
    }
}
