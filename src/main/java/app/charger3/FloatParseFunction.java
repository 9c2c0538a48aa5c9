/*
 * Parses a String input to a float; non-numeric text throws NumberFormatException and null throws
 * NullPointerException.
 */
package app.charger3;

import java.util.function.Function;

public final class FloatParseFunction implements Function {
    public FloatParseFunction() {}

    @Override
    public final Object apply(Object obj) {
        return Float.parseFloat((String) obj);
    }
}
