package app.converters;

import java.util.function.BinaryOperator;

public final class BooleanMergeOperator implements BinaryOperator {
    public BooleanMergeOperator() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Both inputs must be Boolean; null values reach mergeBooleans unchanged.
        return LiveHttpConfigService.mergeBooleans((Boolean) obj, (Boolean) obj2);
    }

    public BooleanMergeOperator(int i) {}
}
