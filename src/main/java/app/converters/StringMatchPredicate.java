/*
 * Tests a String input with LiveHttpConfigService.matchString and returns its boolean answer.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringMatchPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.matchString( (String) obj );
    }
}
