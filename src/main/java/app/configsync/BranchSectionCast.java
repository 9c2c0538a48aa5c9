package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import p0.TreeNode2;

import java.util.function.Function;

/**
 * Casts a TreeNode2 to BranchSection. Use it after BranchSectionFilter, or ClassCastException
 * follows.
 */
public final class BranchSectionCast implements Function {
    public BranchSectionCast() {}

    @Override
    public final Object apply(Object obj) {
        return (BranchSection) ((TreeNode2) obj);
    }

    public BranchSectionCast(int i) {}
}
