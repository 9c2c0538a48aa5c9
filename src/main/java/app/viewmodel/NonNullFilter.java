package app.viewmodel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless filter that passes any non-null value.
 */
public final class NonNullFilter implements Predicate {
    public NonNullFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull(obj);
    }
}
