package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 * 文件选择
 */
public final class FileTypeSelectPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode, or the cast throws.
        return LanleRioExportFileActivity.isFileTypeItemForSave((BaseNode)node);
    }
}
