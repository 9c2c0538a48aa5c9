package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

/**
 * Predicate forwarding to StepCallback.isPendingCountdownState. The int constructor argument is
 * ignored.
 */
public final class j_2 implements Predicate {
    public j_2() {}

    @Override
    public final boolean test(Object obj) {
        return AbsDeviceSelfCheckFragment.StepCallback.isPendingCountdown((Disposable) obj);
    }

    public j_2(int i) {}
}
