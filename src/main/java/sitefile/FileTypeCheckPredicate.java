package sitefile;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.function.Predicate;

/**
 * 文件类型校验
 */
public final class FileTypeCheckPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        // Nodes must be BaseNode, or the cast throws.
        return LanleRioExportFileActivity.isFileTypeItem((BaseNode)node);
    }
}
