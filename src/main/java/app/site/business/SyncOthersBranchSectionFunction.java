package app.site.business;

import com.velrotia.app.site.business.LanleRioSyncOthersActivity;

import java.util.function.Function;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Function form of LanleRioSyncOthersActivity.asBranchSection; input must be BaseNode, or the cast
 * throws.
 */
public final class SyncOthersBranchSectionFunction implements Function {
    public SyncOthersBranchSectionFunction() {}

    @Override public final Object apply(Object t) { return LanleRioSyncOthersActivity.asBranchSection((BaseNode) t); }
}
