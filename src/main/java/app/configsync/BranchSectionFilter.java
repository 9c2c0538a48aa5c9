/*
 * Stream predicate that keeps only BranchSection nodes, so a later cast to BranchSection succeeds;
 * input that is not a BaseNode throws ClassCastException.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class BranchSectionFilter implements Predicate {
    public BranchSectionFilter() {}

    @Override
    public final boolean test(Object obj) {
        return (BaseNode) obj instanceof BranchSection;
    }
}
