/*
 * Tests a String input with LiveHttpConfigService.acceptString and returns that boolean directly.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringAcceptPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.acceptString( (String) obj );
    }
}
