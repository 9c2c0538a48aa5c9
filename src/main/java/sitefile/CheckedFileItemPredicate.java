package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import tree.TreeNode2;

import java.util.function.Predicate;

/**
 * 过滤器
 */
public final class CheckedFileItemPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be TreeNode2; any other type throws ClassCastException.
        return LanleRioExportFileActivity.isCheckedFileItemFilter((TreeNode2)node);
    }
}
