/*
 * Splits a String on a literal '|', escaped in the regex; a non-String input throws
 * ClassCastException.
 */
package app.synerel.util;

import java.util.function.Function;

public final class PipeSegmentSplitter implements Function {
    public PipeSegmentSplitter() {}

    @Override
    public final Object apply(Object value) {
        return ((String) value).split("\\|");
    }
}
