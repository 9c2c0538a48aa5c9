/*
 * Removes leading and trailing whitespace from a string, as a reusable mapping function.
 */
package app.configuration.opensite;

import java.util.function.Function;

public final class StringTrimFunction implements Function<String, String> {
    @Override
    public String apply(String string) {
        return string.trim();
    }
}
