package app.viewmodel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless filter that passes any non-null value. Both constructors behave the same.
 */
public final class NonNullFilter implements Predicate {
    public NonNullFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull(obj);
    }

    public NonNullFilter(int i) {
    }
}
