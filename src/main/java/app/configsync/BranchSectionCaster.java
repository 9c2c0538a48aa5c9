package app.configsync;

import app.tree.TreeNode2;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Function;

/**
 * 嵌套强转操作
 */
public final class BranchSectionCaster implements Function {
    public BranchSectionCaster() {}

    /**
     * Casts through TreeNode2 to BranchSection; null passes through, other types throw.
     */
    @Override
    public final Object apply(Object treeNode2) {
        return (BranchSection) (TreeNode2) treeNode2;
    }

    public BranchSectionCaster(int i) {}
}
