/*
 * Predicate that is true while the given Disposable is not yet disposed;
 * StepCallback.isForwardIntercepted uses it so only a running countdown is disposed.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

public final class PendingCountdownPredicate implements Predicate {
    public PendingCountdownPredicate() {}

    @Override
    public final boolean test(Object o) {
        return AbsDeviceSelfCheckFragment.StepCallback.isPendingCountdown((Disposable) o);
    }
}
