/*
 * Raw Function that returns a fresh list per key through Bin0FCAHelper.emptySignalList, for
 * computeIfAbsent in groupSettings.
 */
package app.bin.helper;

import java.util.function.Function;

public final class EmptyListFunction implements Function {
    public EmptyListFunction() {
    }

    @Override
    public final Object apply(Object param) {
        return Bin0FCAHelper.emptySignalList((String) param);
    }
}
