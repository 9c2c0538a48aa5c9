package app.viewmodel;

import java.util.function.Predicate;

/**
 * Tests a string through ExportListViewModel's requestSingleSignalPoint check.
 */
public final class StringCheckPredicate implements Predicate {
    public StringCheckPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ExportListViewModel.isNotEmptyPath((String) obj);
    }
}
