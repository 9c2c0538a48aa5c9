package app.iot.signal;

import java.util.function.Predicate;

/**
 * Predicate on String lines that delegates to ElvoMexFileDataManager.isBigVersionEntry; other types
 * throw ClassCastException.
 */
public final /* synthetic */ class StringValidPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ElvoMexFileDataManager.isBigVersionEntry((String) obj);
    }
}
