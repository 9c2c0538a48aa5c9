package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

public final class MultiTypeItemPredicate implements Predicate{
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode, or the cast throws.
        return LanleRioExportFileActivity.isMultiTypeItem((BaseNode)node);
    }
}
