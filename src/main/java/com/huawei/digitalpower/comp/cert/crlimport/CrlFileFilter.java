/*
 * Accepts files ending in ".crl" by delegating to CrlLoaderRunnable.isCrlFile, so both use one
 * rule.
 */
package com.huawei.digitalpower.comp.cert.crlimport;

import java.io.File;
import java.io.FileFilter;

/**
 * crl文件过滤器
 */
public final class CrlFileFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return CertCrlImportActivity.CrlLoaderRunnable.isCrlFile(file);
    }
}
