/*
 * Combines two Boolean values by handing them, in order, to LiveHttpConfigService.mergeBooleans.
 * Null arguments reach it unchanged.
 */
package app.converters;

import java.util.function.BinaryOperator;

public final class BooleanMergeOperator implements BinaryOperator {
    public BooleanMergeOperator() {}

    @Override
    public final Object apply(Object first, Object second) {
        return LiveHttpConfigService.mergeBooleans((Boolean) first, (Boolean) second);
    }
}
