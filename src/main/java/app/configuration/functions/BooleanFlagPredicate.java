/*
 * Adapts ExportFileProgressFragment.isYes to a Predicate; the raw Object input is cast to Boolean,
 * so any other type throws ClassCastException.
 */
package app.configuration.functions;

import java.util.function.Predicate;

/**
 * Predicate
 */
public final class BooleanFlagPredicate implements Predicate {
    public BooleanFlagPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isYes;
        isYes = ExportFileProgressFragment.isYes((Boolean) obj);
        return isYes;
    }
}
