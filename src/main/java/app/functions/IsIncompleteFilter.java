/*
 * Predicate passing a progress value only while it is below 100, via
 * AnimatedProgressViewModel.isProgressIncomplete.
 */
package app.functions;

import java.util.function.Predicate;

public final class IsIncompleteFilter implements Predicate<Float> {
    public IsIncompleteFilter() {
    }

    @Override
    public final boolean test(Float obj) {
        return AnimatedProgressViewModel.isProgressIncomplete(obj);
    }
}
