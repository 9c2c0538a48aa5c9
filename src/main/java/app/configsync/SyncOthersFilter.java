/*
 * Wraps the selection check as a java.util.function Predicate so it can filter a stream of nodes;
 * because of the cast in test, an element that is not a BaseNode throws ClassCastException.
 */
package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 * Predicate over BaseNode that asks
 * SyncOthersActivity.BranchSectionProvider.isSectionOrItemSelected.
 */
public final class SyncOthersFilter implements Predicate {
    public SyncOthersFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((SyncOthersActivity.BranchSectionProvider) null).isSectionOrItemSelected((BaseNode) obj);
    }
}
