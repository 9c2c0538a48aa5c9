/*
 * RxJava function that casts its input to Object[] and returns
 * LiveHttpSignalService.mergeSignalResponses's combined result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 对象数组映射器类，用于将对象数组中的基础响应汇总为一个响应对象
 */
final class ObjectArrayMapper implements Function {
    @Override
    public final Object apply(Object arg0) throws Throwable {
        return LiveHttpSignalService.mergeSignalResponses((Object[]) arg0);
    }
}
