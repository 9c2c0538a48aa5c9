/*
 * Tests a File with FileUtils.isExistingFile, adapting that check to a raw
 * java.util.function.Predicate over Object.
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.util.function.Predicate;

/**
 * predicate for file is existing.
 *
 */
public final class FileCheckPredicate implements Predicate {
    public FileCheckPredicate() {
    }

    @Override
    public boolean test(Object file) {
        return FileUtils.isExistingFile((File) file);
    }
}
