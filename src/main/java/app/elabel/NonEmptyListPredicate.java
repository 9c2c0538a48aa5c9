package app.elabel;

import java.util.List;
import java.util.function.Predicate;

/**
 * Raw Predicate for lists. A non-List argument fails with ClassCastException, and null throws
 * NullPointerException.
 */
public final class NonEmptyListPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BaseFileExporter.isNonEmpty((List) obj);
    }

}
