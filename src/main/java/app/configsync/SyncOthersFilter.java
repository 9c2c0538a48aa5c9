package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import p0.TreeNode2;

import java.util.function.Predicate;

/**
 * Predicate over TreeNode2 that asks
 * SyncOthersActivity.BranchSectionProvider.isSectionOrItemSelected.
 */
public final class SyncOthersFilter implements Predicate {
    public SyncOthersFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((SyncOthersActivity.BranchSectionProvider) null).isSectionOrItemSelected((TreeNode2) obj);
    }

    public SyncOthersFilter(int i) {}
}
