/*
 * Wraps AbsDeviceSelfCheckFragment.StepCallback.isCountdownRunning as a
 * java.util.function.Predicate over RxJava Disposables, so the check can be used in stream
 * filters.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

public final class ActiveDisposablePredicate implements Predicate<Disposable> {
    @Override
    public final boolean test(Disposable disposable) {
        return AbsDeviceSelfCheckFragment.StepCallback.isCountdownRunning(disposable);
    }
}
