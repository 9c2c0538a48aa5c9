/*
 * Maps a String to its length boxed as an Integer; a non-String input fails the cast.
 */
package app.login.adapter;

import java.util.function.Function;

public final class StringLengthFunction implements Function {
    public StringLengthFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Integer.valueOf(((String) obj).length());
    }
}
