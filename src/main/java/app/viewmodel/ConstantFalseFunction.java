/*
 * Casts its input to String and then returns false whatever the string holds; a non-String input
 * throws ClassCastException, while null passes the cast.
 */
package app.viewmodel;

import java.util.function.Function;

/**
 * {@link Function}封装
 */
public final class ConstantFalseFunction implements Function {
    public ConstantFalseFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        String str = (String) _data;
        return false;
    }
}
