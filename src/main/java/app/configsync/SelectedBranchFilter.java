package app.configsync;

import com.velrotia.app.configuration.bean.BranchItem;

import p0.TreeNode2;

import java.util.function.Predicate;

/**
 * Keeps tree nodes whose BranchItem is selected. A node of another type throws ClassCastException.
 */
public final class SelectedBranchFilter implements Predicate {
    public SelectedBranchFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((BranchItem) ((TreeNode2) obj)).isSelected();
    }

    public SelectedBranchFilter(int i) {}
}
