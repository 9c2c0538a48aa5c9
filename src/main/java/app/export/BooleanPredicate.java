package app.export;

import java.util.function.Predicate;

/**
 * BooleanPredicate 类实现了 Predicate 接口，用于判断 Boolean 类型的值是否为真。
 */
public final class BooleanPredicate implements Predicate {
    public BooleanPredicate() {
    }

    /**
     * 判断 Boolean 类型的值是否为真。
     *
     * @param value Boolean 类型值
     * @return 如果值为真返回 true，否则返回 false
     */
    @Override
    public final boolean test(Object value) {
        // The value is unboxed, so a null element throws NullPointerException instead of counting
        // as false.
        return AppLogExporter.isTrue((Boolean) value);
    }
}
