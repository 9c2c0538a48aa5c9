/*
 * Predicate that keeps only existing regular files, so zipLogs skips directories and missing
 * entries.
 */
package com.velrotia.app.uikit.util;

import java.io.File;
import java.util.function.Predicate;

/**
 * 判断一个File，是否为存在的常规文件
 *
 */
public final class RegularFilePredicate implements Predicate<File> {
    @Override
    public boolean test(File file) {
        return ExportFileHelper.isExistingRegularFile(file);
    }
}
