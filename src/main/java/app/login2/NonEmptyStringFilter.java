/*
 * Tests a String with UserAuthServiceImpl.isNotEmptyText as a java.util.function.Predicate;
 * non-String input throws ClassCastException.
 */
package app.login2;

import java.util.function.Predicate;

public final class NonEmptyStringFilter implements Predicate {
    public NonEmptyStringFilter() {}

    @Override
    public final boolean test(Object obj) {
        return UserAuthServiceImpl.isNotEmptyText((String) obj);
    }
}
