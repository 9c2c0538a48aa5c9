/*
 * Orders FileUtils.LogFileEntry objects by delegating to FileUtils.compareLogFiles; elements of
 * any other type throw ClassCastException when compared.
 */
package com.velrotia.app.base.util;

import java.util.Comparator;

/**
 * comparator for file entry
 *
 */
public final class FileInfoComparator implements Comparator {
    public FileInfoComparator() {
    }

    @Override
    public int compare(Object o, Object t1) {
        return FileUtils.compareLogFiles((FileUtils.LogFileEntry) o, (FileUtils.LogFileEntry) t1);
    }
}
