/*
 * Casts its argument to Signal and returns it unchanged; null passes through, and any other type
 * throws ClassCastException.
 */
package app.connector;

import app.device.callback.Signal;

import java.util.function.Function;

public final class AlarmSignalCast implements Function {
    public AlarmSignalCast() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return (Signal) t;
    }
}
