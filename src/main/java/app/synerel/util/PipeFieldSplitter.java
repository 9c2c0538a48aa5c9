/*
 * Function that splits a String on a literal '|'; String.split drops trailing empty fields.
 */
package app.synerel.util;

import java.util.function.Function;

public final class PipeFieldSplitter implements Function {
    public PipeFieldSplitter() {}

    @Override
    public final Object apply(Object value) {
        return ((String) value).split("\\|");
    }
}
