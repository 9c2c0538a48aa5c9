/*
 * Predicate that casts its input to a String array and leaves the verdict to
 * LiveHttpConfigService.isValidFileParam.
 */
package app.converters;

import java.util.function.Predicate;

/**
 * 文件参数验证类，用于检查文件参数是否有效
 * 实现了Predicate接口，专门用于验证字符串数组形式的文件参数
 */
final class FileParamValidator implements Predicate {
    @Override
    public final boolean test(Object arg0) {
        return LiveHttpConfigService.isValidFileParam((String[]) arg0);
    }
}
