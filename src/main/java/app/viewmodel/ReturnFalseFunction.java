package app.viewmodel;

import java.util.function.Function;

/**
 * Maps any input, null included, to false.
 */
public final class ReturnFalseFunction implements Function {
    public ReturnFalseFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return false;
    }
}
