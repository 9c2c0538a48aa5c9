/*
 * Two-string function that forwards both arguments unchanged to
 * SpecSignalRules.getMutualSwitchMessage and returns its message string.
 */
package app.synerel.util;

import java.util.function.BiFunction;

public final class MutualSwitchMessageFunction implements BiFunction<String, String, String> {
    @Override
    public final String apply(String first, String second) {
        return SpecSignalRules.getMutualSwitchMessage(first, second);
    }
}
