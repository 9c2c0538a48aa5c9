package app.login.adapter;

import java.util.function.Function;

import kotlin.Pair;

/**
 * Reads the first value of a Pair input and casts it to String.
 */
public final class StringFieldFunction implements Function {
    public StringFieldFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = (String) ((Pair) obj).getFirst();
        return str;
    }
}
