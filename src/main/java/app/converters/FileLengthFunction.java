/*
 * ToLongFunction that casts its input to File and returns File.length, which is 0 for a missing
 * file.
 */
package app.converters;

import java.io.File;
import java.util.function.ToLongFunction;

/**
 * 文件长度函数类
 * 实现ToLongFunction接口，用于计算文件长度
 * 提供一个将File对象映射到文件长度的功能实现
 */
final class FileLengthFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object arg0) {
        return ((File) arg0).length();
    }
}
