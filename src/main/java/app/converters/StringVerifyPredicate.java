/*
 * Tests a String with LiveHttpConfigService.verifyString and returns that boolean as is.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringVerifyPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.verifyString( (String) obj );
    }
}
