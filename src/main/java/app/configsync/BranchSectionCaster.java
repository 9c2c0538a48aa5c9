package app.configsync;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Function;

/**
 * 嵌套强转操作
 */
public final class BranchSectionCaster implements Function {
    public BranchSectionCaster() {}

    /**
     * Casts through BaseNode to BranchSection; null passes through, other types throw.
     */
    @Override
    public final Object apply(Object treeNode2) {
        return (BranchSection) (BaseNode) treeNode2;
    }
}
