/*
 * Adapts ExportFileActivity.unboxTrue to a Predicate over Boolean values, so a stream of Booleans
 * can be filtered with it.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

/**
 * Predicate
 */
public final class ExportFileBooleanPredicate implements Predicate {
    public ExportFileBooleanPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean unboxTrue;
        unboxTrue = ExportFileActivity.unboxTrue((Boolean) obj);
        return unboxTrue;
    }
}
