/*
 * Used in requestPerSignal's Optional.map to take the first map of a response list.
 */
package app.bin.util;

import java.util.List;
import java.util.function.Function;

public final class FirstMapFunction implements Function {
    public FirstMapFunction() {}

    @Override
    public final Object apply(Object param) {
        return BinServiceUtils.getFirstMap((List) param);
    }
}
