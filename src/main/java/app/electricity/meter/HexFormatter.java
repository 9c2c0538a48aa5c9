/*
 * Formats a signal id as upper-case hex with a 0x prefix, so 4097 becomes "0x1001".
 */
package app.electricity.meter;

import java.util.Locale;
import java.util.function.Function;

public final class HexFormatter implements Function<Integer, String> {
    @Override
    public String apply(Integer signalId) {
        return String.format(Locale.ROOT, "0x%X", signalId);
    }
}
