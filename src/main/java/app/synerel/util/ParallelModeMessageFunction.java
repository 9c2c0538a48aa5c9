/*
 * Two-string function that forwards both arguments unchanged to
 * SpecSignalRules.getParallelModeMessage and returns its message string.
 */
package app.synerel.util;

import java.util.function.BiFunction;

public final class ParallelModeMessageFunction implements BiFunction<String, String, String> {
    @Override
    public final String apply(String first, String second) {
        return SpecSignalRules.getParallelModeMessage(first, second);
    }
}
