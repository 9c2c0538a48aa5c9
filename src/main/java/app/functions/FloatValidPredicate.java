package app.functions;

import java.util.function.Predicate;

/**
 * Predicate form of ProgressObserver.canAdvance, for places expecting a Predicate<Float>.
 */
public final class FloatValidPredicate implements Predicate<Float> {
    public FloatValidPredicate() {}

    @Override
    public boolean test(Float value) {
        return ProgressObserver.canAdvance(value);
    }
}
