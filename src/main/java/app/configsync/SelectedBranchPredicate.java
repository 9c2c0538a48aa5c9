/*
 * Tests whether a BranchSection is selected through isSelected. Input of another type throws
 * ClassCastException, and null throws NullPointerException.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Predicate;

/**
 * 已经选中的支路
 */
public final class SelectedBranchPredicate implements Predicate {
    public SelectedBranchPredicate() {}

    @Override
    public final boolean test(Object branchSection) {
        return ((BranchSection) branchSection).isSelected();
    }
}
