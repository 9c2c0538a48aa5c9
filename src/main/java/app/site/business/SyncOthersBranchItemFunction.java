package app.site.business;

import com.velrotia.app.site.business.LanleRioSyncOthersActivity;

import java.util.function.Function;

import treenode.TreeNode2;

/**
 * Function form of LanleRioSyncOthersActivity.castToBranchItem; input must be TreeNode2, or the cast
 * throws.
 */
public final class SyncOthersBranchItemFunction implements Function {
    public SyncOthersBranchItemFunction() {}

    @Override public final Object apply(Object t) { return LanleRioSyncOthersActivity.castToBranchItem((TreeNode2) t); }

    /**
     * The int argument is ignored.
     */
    public SyncOthersBranchItemFunction(int i) {}
}
