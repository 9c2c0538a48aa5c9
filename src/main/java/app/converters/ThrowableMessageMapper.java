/*
 * RxJava function that casts its input to Throwable and returns
 * LiveHttpFileManager.onUploadError's result for that throwable.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 上传失败处理类，用于处理文件上传过程中的异常情况。
 * 用于将异常转换为特定的返回结果。
 */
final class ThrowableMessageMapper implements Function {
    @Override
    public final Object apply(Object throwable) {
        return LiveHttpFileManager.onUploadError((Throwable) throwable);
    }
}
