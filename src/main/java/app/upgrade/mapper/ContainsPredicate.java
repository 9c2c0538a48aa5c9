/*
 * Predicate that keeps strings containing the fragment given at construction.
 */
package app.upgrade.mapper;

import java.util.function.Predicate;

public final class ContainsPredicate implements Predicate {
    public final String fragment;

    public ContainsPredicate(String fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        String fragment = this.fragment;
        // A null element or a null fragment makes contains throw NullPointerException.
        return ((String) o).contains(fragment);
    }
}
