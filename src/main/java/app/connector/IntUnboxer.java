package app.connector;

import java.util.function.ToIntFunction;

public final class IntUnboxer implements ToIntFunction {
    public IntUnboxer() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param it 函数参数
     * @return 函数结果
     */
    @Override
    public final int applyAsInt(Object it) {
        // A null element throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException.
        return (Integer) it;
    }
}
