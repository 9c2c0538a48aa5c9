/*
 * Applies the same selection test as SelectedBranchFilter: each BaseNode is cast to BranchItem and
 * kept when isSelected is true; a null element or one of another type throws.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchItem;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class SelectedBranchItemFilter implements Predicate {
    public SelectedBranchItemFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((BranchItem) ((BaseNode) obj)).isSelected();
    }
}
