/*
 * Adapts BinSpecialSigUtils.getSignal2062Value to a raw Function over LinkedHashMap inputs.
 */
package app.bin.util;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class LinkedMapConvertFunction implements Function {
    public LinkedMapConvertFunction() {}

    @Override
    public final Object apply(Object input) {
        return BinSpecialSigUtils.getSignal2062Value((LinkedHashMap) input);
    }
}
