/*
 * Tests that the input is non-null; null passes the File cast and yields false, while non-File
 * objects throw ClassCastException.
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * predicate for file is non null
 *
 */
public final class FileNonNullPredicate implements Predicate {
    public FileNonNullPredicate() {
    }

    @Override
    public boolean test(Object file) {
        return Objects.nonNull((File) file);
    }
}
