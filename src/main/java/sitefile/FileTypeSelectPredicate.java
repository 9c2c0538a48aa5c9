package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import tree.TreeNode2;

import java.util.function.Predicate;

/**
 * 文件选择
 */
public final class FileTypeSelectPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be TreeNode2, or the cast throws.
        return LanleRioExportFileActivity.isFileTypeItemForSelect((TreeNode2)node);
    }
}
