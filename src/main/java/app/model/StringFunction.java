package app.model;

import java.util.function.Function;

/**
 * Function form of InfoFillAdapter.resolveImageResId. The int constructor ignores its argument.
 */
public final class StringFunction implements Function<String, Integer> {
    public StringFunction() {}

    public StringFunction(int i) {}

    @Override
    public Integer apply(String name) {
        return InfoFillAdapter.resolveImageResId(name);
    }
}
