/*
 * Predicate that casts its input to String and passes it only if ReportResultDialog.isNonEmptyText
 * accepts it, so null and empty text fail.
 */
package app.opensite2;

import java.util.function.Predicate;

public final class FilePathNonEmptyPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ReportResultDialog.isNonEmptyText((String) obj);
    }
}
