/*
 * Adapts ExportFileProgressFragment.isOk to a Predicate; the raw Object input is cast to Boolean,
 * so other types throw ClassCastException.
 */
package app.configuration.functions;

import java.util.function.Predicate;

/**
 * Predicate
 */
public final class BooleanKeyPredicate implements Predicate {
    public BooleanKeyPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isOk;
        isOk = ExportFileProgressFragment.isOk((Boolean) obj);
        return isOk;
    }
}
