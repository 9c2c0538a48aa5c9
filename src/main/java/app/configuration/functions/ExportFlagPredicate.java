/*
 * Predicate over Boolean values whose answer is whatever ExportFileActivity.unboxTrueValue returns
 * for the given value.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

/**
 * 谓词实现类，判断布尔值
 */
public final class ExportFlagPredicate implements java.util.function.Predicate<java.lang.Boolean> {
    @Override
    public boolean test(java.lang.Boolean t) {
        return ExportFileActivity.unboxTrueValue(t);
    }
}
