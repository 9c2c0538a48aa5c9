package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Function;

/**
 * Casts a BaseNode to BranchSection. Use it after BranchSectionFilter, or ClassCastException
 * follows.
 */
public final class BranchSectionCast implements Function {
    public BranchSectionCast() {}

    @Override
    public final Object apply(Object obj) {
        return (BranchSection) ((BaseNode) obj);
    }
}
