package app.connector;

import app.device.callback.Signal;

import java.util.function.Predicate;

/**
 * Delegates to SignalConnectCallback.checkResultCode. Input that is not a Signal throws
 * ClassCastException instead of being rejected.
 */
public final class AlarmSignalPredicate implements Predicate {
    public AlarmSignalPredicate() {}

    /**
     * 根据给定的参数评估此谓词。
     *
     * @param t 谓词的输入参数
     * @return 如果输入参数与谓词匹配，则为 {@code true}; {@code false} 否则
     */
    @Override
    public final boolean test(Object t) {
        return SignalConnectCallback.checkResultCode((Signal) t);
    }
}
