package app.configuration.functions;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Function
 */
public final class BusinessItemFunction implements Function {
    public BusinessItemFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The connection's link type; a null input throws NullPointerException.
        return ((ConnectParam) obj).getLinkType();
    }
}
