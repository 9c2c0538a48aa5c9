/*
 * Predicate that passes a String when UploadFileViewModel.isNotEmptyText returns true for it;
 * non-String input throws at the cast.
 */
package app.viewmodel;

import java.util.function.Predicate;

/**
 * {@link Predicate}封装
 */
public final class StringValidPredicate implements Predicate {
    public StringValidPredicate() {
    }

    @Override
    public final boolean test(Object _data) {
        return UploadFileViewModel.isNotEmptyText((String) _data);
    }
}
