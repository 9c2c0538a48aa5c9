package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Predicate
 */
public final class ExportFileFilterPredicate implements Predicate {
    public ExportFileFilterPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isCheckedFaultEntry;
        // The input must be a BaseNode; any other type throws ClassCastException instead of
        // returning false.
        isCheckedFaultEntry = ExportFileActivity.isCheckedFaultItem((BaseNode) obj);
        return isCheckedFaultEntry;
    }
}
