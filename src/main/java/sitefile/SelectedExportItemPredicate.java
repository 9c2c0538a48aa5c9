package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import tree.TreeNode2;

import java.util.function.Predicate;

/**
 *  获取选择的条目
 */
public final class SelectedExportItemPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be TreeNode2, or the cast throws.
        return LanleRioExportFileActivity.isSelectedExportItem((TreeNode2)node);
    }
}
