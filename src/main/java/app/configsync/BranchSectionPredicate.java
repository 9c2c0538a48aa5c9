package app.configsync;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Predicate;

/**
 * 判断节点是否为支路
 */
public final class BranchSectionPredicate implements Predicate {
    public BranchSectionPredicate() {}

    /**
     * True only for BranchSection; null gives false, and other non-BaseNode input throws.
     */
    @Override
    public final boolean test(Object treeNode2) {
        return ((BaseNode) treeNode2) instanceof BranchSection;
    }
}
