/*
 * Predicate that casts its input to String and keeps it only if ReportResultDialog.isNonEmptyValue
 * accepts it, so null and empty text fail.
 */
package app.opensite2;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ReportResultDialog.isNonEmptyValue((String) obj);
    }
}
