package app.converters;

import java.util.function.Predicate;

/**
 * True only when LiveHttpMonitorService.hasTildeSeparator accepts the String input.
 */
public final class NonEmptyStringPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpMonitorService.hasTildeSeparator( (String) obj );
    }
}
