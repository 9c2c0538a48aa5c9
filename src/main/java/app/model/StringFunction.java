/*
 * Stateless Function turning a name into the Integer that the static
 * InfoFillAdapter.resolveImageResId returns.
 */
package app.model;

import java.util.function.Function;

/**
 * Function form of InfoFillAdapter.resolveImageResId.
 */
public final class StringFunction implements Function<String, Integer> {
    public StringFunction() {}

    @Override
    public Integer apply(String name) {
        return InfoFillAdapter.resolveImageResId(name);
    }
}
