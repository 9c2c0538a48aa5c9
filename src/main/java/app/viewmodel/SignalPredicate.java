/*
 * Predicate that keeps a MenuItem2 when ConfigViewModel.isSignalItemType accepts it; input of
 * another type fails the cast with ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.MenuItem2;

import java.util.function.Predicate;

/**
 * {@link Predicate}封装
 */
public final class SignalPredicate implements Predicate {
    public SignalPredicate() {
    }

    @Override
    public final boolean test(Object _data) {
        return ConfigViewModel.isSignalItemType((MenuItem2) _data);
    }
}
