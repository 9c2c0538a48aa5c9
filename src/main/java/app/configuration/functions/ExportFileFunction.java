package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Function;

import tree.TreeNode2;

/**
 * Maps a TreeNode2 to a multi-type item through ExportFileActivity; other input types throw
 * ClassCastException.
 */
public final class ExportFileFunction implements Function {
    public ExportFileFunction() {}

    @Override
    public final Object apply(Object node) {
        return ExportFileActivity.toMultiTypeItem((TreeNode2) node);
    }

    public ExportFileFunction(int i) {}
}
