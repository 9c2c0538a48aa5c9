/*
 * Converts an Integer to its decimal string; a null input throws NullPointerException.
 */
package app.charger2;

import java.util.function.Function;

public class IntegerStringConverter implements Function<Integer, String> {
    @Override
    public String apply(Integer integer) {
        return integer.toString();
    }
}
