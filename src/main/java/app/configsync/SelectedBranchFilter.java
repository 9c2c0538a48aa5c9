/*
 * Predicate that keeps a node when its BranchItem reports isSelected; a section node or a null
 * element throws, so filter those out first.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchItem;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class SelectedBranchFilter implements Predicate {
    public SelectedBranchFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((BranchItem) ((BaseNode) obj)).isSelected();
    }
}
