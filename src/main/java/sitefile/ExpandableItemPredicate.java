package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 * 寻找所有可展开的树节点
 */
public final class ExpandableItemPredicate implements Predicate{
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode, or the cast throws.
        return LanleRioExportFileActivity.isExportItemInstance((BaseNode)node);
    }
}
