/*
 * Raw Predicate that casts its argument to Disposable and is true while it is not disposed;
 * cancelCountdown filters with it.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

/**
 * Predicate form of CountdownStepPage.isActive.
 */
public final class ActiveStepPredicate implements Predicate {
    public ActiveStepPredicate() {}

    @Override
    public final boolean test(Object o) {
        return AbsDeviceSelfCheckFragment.isNotDisposed((Disposable) o);
    }
}
