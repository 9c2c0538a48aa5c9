/*
 * Adapts SyncOthersActivity.isItem into a java.util.function.Predicate over BaseNode, for use in
 * stream filter steps.
 */
package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class SyncOthersPredicate implements Predicate<BaseNode> {
    public SyncOthersPredicate() {
    }

    @Override
    public boolean test(BaseNode o) {
        return SyncOthersActivity.isItem(o);
    }
}
