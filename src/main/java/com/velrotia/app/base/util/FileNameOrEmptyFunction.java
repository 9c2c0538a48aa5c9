package com.velrotia.app.base.util;

import java.io.File;
import java.util.function.Function;

/**
 * function for get file name or empty
 *
 */
public final class FileNameOrEmptyFunction implements Function {
    public FileNameOrEmptyFunction() {
    }

    @Override
    public Object apply(Object file) {
        // All handling of the file, null included, is left to FileUtils.getFileNameOrEmpty.
        return FileUtils.getFileNameOrEmpty((File) file);
    }
}
