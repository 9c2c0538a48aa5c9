package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import tree.TreeNode2;

import java.util.function.Predicate;

public final class MultiTypeItemPredicate implements Predicate{
    @Override
    public final boolean test(Object node) {
        // Nodes must be TreeNode2, or the cast throws.
        return LanleRioExportFileActivity.isMultiTypeItem((TreeNode2)node);
    }
}
