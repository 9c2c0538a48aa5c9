/*
 * Raw Predicate delegating to Bin4FaultExport.hasSessions; true when the non-null List has
 * elements.
 */
package app.elabel;

import java.util.List;
import java.util.function.Predicate;

public final class NonEmptyListPredicate2 implements Predicate {
    public NonEmptyListPredicate2() {
    }

    @Override
    public final boolean test(Object object) {
        List sessions = (List) object;
        return Bin4FaultExport.hasSessions(sessions);
    }
}
