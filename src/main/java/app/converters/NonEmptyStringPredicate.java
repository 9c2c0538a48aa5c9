package app.converters;

import java.util.function.Predicate;

/**
 * True only when LiveHttpMonitorService.containsTilde accepts the String input.
 */
public final class NonEmptyStringPredicate implements Predicate {
    public NonEmptyStringPredicate() {
    }

    @Override
    public final boolean test( Object obj ) {
        return LiveHttpMonitorService.containsTilde( (String) obj );
    }
}
