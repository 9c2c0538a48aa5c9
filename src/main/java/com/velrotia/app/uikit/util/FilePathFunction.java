/*
 * Function mapping a File to its path string through ExportFileHelper.getFilePathString, used by
 * the zipLogs stream.
 */
package com.velrotia.app.uikit.util;

import java.io.File;
import java.util.function.Function;

/**
 * 获取文件路径String对应的Function
 *
 */
public final class FilePathFunction implements Function<File, String> {
    @Override
    public String apply(File file) {
        return ExportFileHelper.getFilePathString(file);
    }
}
