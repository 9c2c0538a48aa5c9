/*
 * Hands each string-to-string map entry to BinExpUtils.entryToSigParam2 and returns that result as
 * a plain Object.
 */
package app.bin.util;

import java.util.Map;
import java.util.function.Function;

public final class EntryConverter implements Function<Map.Entry<String, String>, Object> {
    public EntryConverter() {}

    @Override
    public Object apply(Map.Entry<String, String> entry) {
        return BinExpUtils.entryToSigParam2(entry);
    }
}
