/*
 * Predicate form of LogFileFragment.isNonEmptyPath; non-String input makes the cast throw.
 */
package app.site.business;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public NonEmptyStringPredicate() {}

    @Override public final boolean test(Object o) { return LogFileFragment.isNonEmptyPath((String) o); }
}
