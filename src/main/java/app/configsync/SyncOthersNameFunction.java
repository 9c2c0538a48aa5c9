/*
 * Adapts SyncOthersActivity.asSection into a java.util.function.Function over BaseNode, for use in
 * stream map steps.
 */
package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Function;

public final class SyncOthersNameFunction implements Function<BaseNode, Object> {
    public SyncOthersNameFunction() {
    }

    @Override
    public Object apply(BaseNode o) {
        return SyncOthersActivity.asSection(o);
    }
}
