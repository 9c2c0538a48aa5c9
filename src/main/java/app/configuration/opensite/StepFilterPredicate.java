/*
 * Predicate that is true while the given Disposable is not disposed, through
 * StepCallback.isCountdownRunning; a non-Disposable argument throws ClassCastException.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

/**
 * Predicate form of CountdownStepPage.StepCallback.isActive.
 */
public final class StepFilterPredicate implements Predicate {
    public StepFilterPredicate() {}

    @Override
    public final boolean test(Object o) {
        return AbsDeviceSelfCheckFragment.StepCallback.isCountdownRunning((Disposable) o);
    }
}
