package app.connector;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a List to checkSetResult. Input that is not a List throws ClassCastException.
 */
public final class ListTransformMapper implements Function {
    public ListTransformMapper() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     * @throws Throwable 可能抛出的异常
     */
    @Override
    public final Object apply(Object t) throws Throwable {
        return LiBatterySignalService.buildSwitchCertResultImpl((List) t);
    }
}
