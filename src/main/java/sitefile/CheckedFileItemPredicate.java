package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 * 过滤器
 */
public final class CheckedFileItemPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode; any other type throws ClassCastException.
        return LanleRioExportFileActivity.isSelectedExportItem((BaseNode)node);
    }
}
