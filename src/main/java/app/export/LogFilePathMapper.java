/*
 * A raw Function that turns each LogFileInfo into its File; it is the first map step getLogPaths
 * applies before filtering and building paths.
 */
package app.export;

import app.log.LogFileInfo;

import java.util.function.Function;

/**
 * 文件映射类，实现Function接口，用于将LogFileInfo类型的对象映射为其对应的文件。
 */
public final class LogFilePathMapper implements Function {
    public LogFilePathMapper() {
    }

    /**
     * 将LogFileInfo类型的对象映射为其对应的文件。
     *
     * @param obj LogFileInfo类型的对象
     * @return 对应的文件
     */
    @Override
    public final Object apply(Object obj) {
        return ((LogFileInfo) obj).getFile();
    }
}
