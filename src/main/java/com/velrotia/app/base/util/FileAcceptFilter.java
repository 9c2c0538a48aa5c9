/*
 * Accepts a File exactly when FileUtils.isTrustCertFile returns true, so it can be passed to
 * File.listFiles(FileFilter).
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.io.FileFilter;

/**
 * filter for file is trust cert.
 *
 */
public final class FileAcceptFilter implements FileFilter {
    public FileAcceptFilter() {
    }

    @Override
    public boolean accept(File pathname) {
        return FileUtils.isTrustCertFile(pathname);
    }
}
