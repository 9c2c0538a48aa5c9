/*
 * Adapts SyncOthersActivity.toItem into a java.util.function.Function over BaseNode, for use in
 * stream map steps.
 */
package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Function;

public final class SyncOthersFunction implements Function<BaseNode, Object> {
    public SyncOthersFunction() {
    }

    @Override
    public Object apply(BaseNode o) {
        return SyncOthersActivity.toItem(o);
    }
}
