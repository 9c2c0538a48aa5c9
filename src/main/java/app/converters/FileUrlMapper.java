/*
 * RxJava function that casts its input to String and returns
 * LiveHttpFileManager.firstFieldOrThrow's result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 文件字段映射器，用于从字段字符串中取出第一个字段
 */
final class FileUrlMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return LiveHttpFileManager.firstFieldOrThrow((String) value);
    }
}
