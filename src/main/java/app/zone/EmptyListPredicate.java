/*
 * Predicate that casts its argument to List and tests it with Kits.isEmpty.
 */
package app.zone;

import com.velrotia.app.base.util.Kits;

import java.util.List;
import java.util.function.Predicate;

public final class EmptyListPredicate implements Predicate {
    @Override
    public final boolean test(Object list) {
        return Kits.isEmpty((List) list);
    }
}
