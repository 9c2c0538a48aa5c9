/*
 * Function that ignores its argument and returns a new empty ArrayList on every call;
 * AlarmInfoLoader.load uses it with computeIfAbsent.
 */
package app.connector;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * 方法引用
 */
public final class EmptyListFunction implements Function {
    public EmptyListFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return new ArrayList();
    }
}
