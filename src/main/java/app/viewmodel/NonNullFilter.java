package app.viewmodel;

import java.util.Objects;

import kj.r_2;

/**
 * Stateless filter that passes any non-null value. Both constructors behave the same.
 */
public final class NonNullFilter implements r_2 {
    public NonNullFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull(obj);
    }

    public NonNullFilter(int i) {
    }
}
