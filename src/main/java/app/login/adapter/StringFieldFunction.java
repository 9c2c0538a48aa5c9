package app.login.adapter;

import java.util.function.Function;

import mk.u0_2;

/**
 * Reads field a of a u0_2 input and casts it to String.
 */
public final class StringFieldFunction implements Function {
    public StringFieldFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = (String) ((u0_2) obj).a;
        return str;
    }

    public StringFieldFunction(int i) {}
}
