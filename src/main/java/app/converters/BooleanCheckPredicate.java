/*
 * Tests a Boolean input by delegating to LiveHttpConfigService.checkBoolean and returning its
 * answer.
 */
package app.converters;

import java.util.function.Predicate;

public final class BooleanCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpConfigService.checkBoolean( (Boolean) obj );
    }
}
