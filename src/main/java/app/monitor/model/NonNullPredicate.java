/*
 * Predicate adapter that hands each tested object to LoadingDialogFragment.isTextView and returns
 * its answer.
 */
package app.monitor.model;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    public NonNullPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return LoadingDialogFragment.isTextView(obj);
    }
}
