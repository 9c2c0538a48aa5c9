/*
 * Function that casts its input to String, ignores the value and returns a new empty ArrayList; a
 * non-null input of another type throws ClassCastException at the cast.
 */
package app.charge.signal;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * 返回空列表的转换函数
 *
 */
public final class EmptyListFunction implements Function {
    public EmptyListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        String request = (String) obj;
        return new ArrayList<>();
    }
}
