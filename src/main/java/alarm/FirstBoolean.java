/*
 * Merge function that always returns its first argument. Both arguments are cast to Boolean first,
 * so a non-Boolean in either position throws ClassCastException.
 */
package alarm;

import java.util.function.BinaryOperator;

/**
 * 保留第一个布尔值
 *
 */
public final class FirstBoolean implements BinaryOperator {
    public FirstBoolean() {}

    @Override
    public final Object apply(Object aBoolean, Object aBoolean2) {
        Boolean first = (Boolean) aBoolean;
        Boolean second = (Boolean) aBoolean2;
        return first;
    }
}
