/*
 * Predicate that is true when the given string contains "bin"; an argument that is not a String
 * fails the cast.
 */
package app.viewmodel;

import java.util.function.Predicate;

public final class BinContainsPredicate implements Predicate {
    public BinContainsPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((String) obj).contains("bin");
    }
}
