package app.connector;

import java.util.function.BinaryOperator;

/**
 * 方法引用
 */
public final class FirstStringMerger implements BinaryOperator {
    public FirstStringMerger() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // On duplicate keys the first value wins and the second is dropped.
        String str = (String) obj;
        // Both values are cast, so a non-String throws ClassCastException.
        String str2 = (String) obj2;
        return str;
    }

    public FirstStringMerger(int i) {
    }
}
