package app.configsync;

import com.velrotia.app.configuration.bean.BranchItem;

import p0.TreeNode2;

import java.util.function.Predicate;

/**
 * Same test as SelectedBranchFilter: keeps selected BranchItem nodes, and other node types throw
 * ClassCastException.
 */
public final class SelectedBranchItemFilter implements Predicate {
    public SelectedBranchItemFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((BranchItem) ((TreeNode2) obj)).isSelected();
    }

    public SelectedBranchItemFilter(int i) {}
}
