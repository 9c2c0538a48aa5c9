package app.charge.signal;

import java.util.function.Predicate;

/**
 * Raw Predicate that rejects null and empty strings; whitespace-only strings still pass, because
 * TextUtils.isEmpty checks only length.
 */
public final class NonEmptyStringPredicate implements Predicate {
    /**
     * Applies this predicate to the given argument.
     *
     * @param o the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object o) {
        return CertFileHelper.hasText((String) o);
    }
}
