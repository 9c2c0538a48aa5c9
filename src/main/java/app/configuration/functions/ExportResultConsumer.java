/*
 * Consumer that passes each BaseNode it receives to ExportFileActivity.uncheckFaultEntry, so that
 * static call can be used wherever a java.util.function.Consumer is expected.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Consumer;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 消费者实现类，处理 BaseNode 对象
 */
public final class ExportResultConsumer implements Consumer<BaseNode> {
    @Override
    public void accept(BaseNode fileTreeEntryNode) {
        ExportFileActivity.uncheckFaultEntry(fileTreeEntryNode);
    }
}
