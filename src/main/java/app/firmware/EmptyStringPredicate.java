/*
 * Raw Predicate that casts its input to String and reports whether Kits.isEmptySting finds it
 * empty.
 */
package app.firmware;

import com.velrotia.app.base.util.Kits;

import java.util.function.Predicate;

public final class EmptyStringPredicate implements Predicate {
    public EmptyStringPredicate() {
    }

    @Override
    public final boolean test(Object input) {
        return Kits.isEmptySting((String) input);
    }
}
