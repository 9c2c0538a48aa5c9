/*
 * Tests whether a File is a directory; File.isDirectory() returns false for a missing path or a
 * regular file.
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.util.function.Predicate;

/**
 * predicate for file is directory
 *
 */
public final class FileIsDirectoryPredicate implements Predicate {
    public FileIsDirectoryPredicate() {
    }

    @Override
    public boolean test(Object file) {
        return ((File) file).isDirectory();
    }
}
