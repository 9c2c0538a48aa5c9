/*
 * Predicate that delegates to UpgradeViewModel.isNotEmptyText for each string.
 */
package app.upgrade.mapper;

import java.util.function.Predicate;

public final class StringFilter implements Predicate {
    public boolean test(Object o) {
        return UpgradeViewModel.isNotEmptyText((String) o);
    }
}
