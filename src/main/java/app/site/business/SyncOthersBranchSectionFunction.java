package app.site.business;

import com.velrotia.app.site.business.LanleRioSyncOthersActivity;

import java.util.function.Function;

import treenode.TreeNode2;

/**
 * Function form of LanleRioSyncOthersActivity.asBranchSection; input must be TreeNode2, or the cast
 * throws.
 */
public final class SyncOthersBranchSectionFunction implements Function {
    public SyncOthersBranchSectionFunction() {}

    @Override public final Object apply(Object t) { return LanleRioSyncOthersActivity.asBranchSection((TreeNode2) t); }

    /**
     * The int argument is ignored.
     */
    public SyncOthersBranchSectionFunction(int i) {}
}
