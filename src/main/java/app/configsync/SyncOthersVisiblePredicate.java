/*
 * Adapts SyncOthersActivity.isSection into a java.util.function.Predicate over BaseNode, for use
 * in stream filter steps.
 */
package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class SyncOthersVisiblePredicate implements Predicate<BaseNode> {
    public SyncOthersVisiblePredicate() {
    }

    @Override
    public boolean test(BaseNode o) {
        return SyncOthersActivity.isSection(o);
    }
}
