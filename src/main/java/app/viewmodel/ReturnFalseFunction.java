package app.viewmodel;

import java.util.function.Function;

/**
 * Maps any input, null included, to false. The int constructor argument is ignored.
 */
public final class ReturnFalseFunction implements Function {
    public ReturnFalseFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return false;
    }

    public ReturnFalseFunction(int i) {
    }
}
