/*
 * RxJava function that casts its input to Throwable and returns LiveHttpFileManager.failResponse's
 * result for it.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 异常映射处理类
 * 用于将异常转换为失败的响应对象
 */
final class ThrowableMapper implements Function {
    @Override
    public final Object apply(Object throwable) {
        return LiveHttpFileManager.failResponse((Throwable) throwable);
    }
}
