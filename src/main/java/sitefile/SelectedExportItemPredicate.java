package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 *  获取选择的条目
 */
public final class SelectedExportItemPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode, or the cast throws.
        return LanleRioExportFileActivity.isSelectedExportItem((BaseNode)node);
    }
}
