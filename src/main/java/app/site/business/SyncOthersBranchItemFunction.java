package app.site.business;

import com.velrotia.app.site.business.LanleRioSyncOthersActivity;

import java.util.function.Function;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Function form of LanleRioSyncOthersActivity.castToBranchItem; input must be BaseNode, or the cast
 * throws.
 */
public final class SyncOthersBranchItemFunction implements Function {
    public SyncOthersBranchItemFunction() {}

    @Override public final Object apply(Object t) { return LanleRioSyncOthersActivity.castToBranchItem((BaseNode) t); }
}
