package app.configuration.functions;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Function
 */
public final class BusinessItemFunction implements Function {
    public BusinessItemFunction() {
    }

    public BusinessItemFunction(int unused) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int linkType;
        // Boxes the int link type for the Object return; a null input throws NullPointerException.
        linkType = ((ConnectParam) obj).getLinkType();
        return Integer.valueOf(linkType);
    }
}
