/*
 * Maps a Map.Entry to its value, which is cast to String and so must be a String.
 */
package app.bin.util;

import java.util.Map;
import java.util.function.Function;

public final class EntryValueFunction2 implements Function {
    public EntryValueFunction2() {}

    @Override
    public final Object apply(Object input) {
        return (String) ((Map.Entry) input).getValue();
    }
}
