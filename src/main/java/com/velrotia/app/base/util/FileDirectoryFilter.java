/*
 * Accepts a File exactly when FileUtils.isCertFile returns true, for use with
 * File.listFiles(FileFilter) or similar filtering.
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.io.FileFilter;

/**
 * filter for file is cert file.
 *
 */
public final class FileDirectoryFilter implements FileFilter {
    public FileDirectoryFilter() {
    }

    @Override
    public boolean accept(File pathname) {
        return FileUtils.isCertFile(pathname);
    }
}
