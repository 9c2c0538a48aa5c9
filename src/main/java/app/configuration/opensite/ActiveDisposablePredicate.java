package app.configuration.opensite;

import hj.e_2;

import java.util.function.Predicate;

public final class ActiveDisposablePredicate implements Predicate<e_2> {
    @Override
    public final boolean test(e_2 disposable) {
        return AbsDeviceSelfCheckFragment.isCountdownRunning(disposable);
    }
}
