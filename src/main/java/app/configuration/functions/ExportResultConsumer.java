package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Consumer;

import tree.TreeNode;

/**
 * 消费者实现类，处理 TreeNode 对象
 */
public final class ExportResultConsumer implements Consumer<TreeNode> {
    /**
     * Each tree node goes unchanged to ExportFileActivity.uncheckFaultEntry.
     */
    @Override
    public void accept(TreeNode fileTreeEntryNode) {
        ExportFileActivity.uncheckFaultEntry(fileTreeEntryNode);
    }
}
