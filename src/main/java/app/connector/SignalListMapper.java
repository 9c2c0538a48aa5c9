package app.connector;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Hands the input to pairsToResponse. The input must be a List or the cast throws.
 */
public final class SignalListMapper implements Function {
    public SignalListMapper() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     * @throws Throwable 可能抛出的异常
     */
    @Override
    public final Object apply(Object t) throws Throwable {
        return LiBatterySignalService.mergePairsImpl((List) t);
    }
}
