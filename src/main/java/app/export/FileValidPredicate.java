/*
 * Adapts AppLogExporter.isValidFile to a raw Predicate, so getLogPaths can drop null, directory or
 * unnamed files from its stream.
 */
package app.export;

import java.io.File;
import java.util.function.Predicate;

/**
 * 文件有效性判断类，实现了Predicate接口。
 */
public final class FileValidPredicate implements Predicate {
    public FileValidPredicate() {
    }

    /**
     * 判断给定文件是否有效。
     *
     * @param obj 要判断的文件对象。
     * @return 如果文件有效，则返回true；否则返回false。
     */
    @Override
    public final boolean test(Object obj) {
        return AppLogExporter.isValidFile((File) obj);
    }
}
