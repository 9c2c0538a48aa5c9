/*
 * Stream predicate that keeps a List only when Kits.isNotEmpty reports it non-empty, so empty
 * lists are filtered out.
 */
package app.charger3;

import com.velrotia.app.base.util.Kits;

import java.util.List;
import java.util.function.Predicate;

public final /* synthetic */ class NonEmptyListPredicate implements Predicate {
    public NonEmptyListPredicate() {}

    /**
     * Input must be a List.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Kits.isNotEmpty((List) obj);
    }
}
