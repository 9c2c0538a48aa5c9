/*
 * Maps a File to a boxed Boolean from isDirectory(), which is false when the path does not exist.
 */
package com.velrotia.app.base.util;

import java.io.File;
import java.util.function.Function;

/**
 * function for file is directory.
 *
 */
public final class FileIsDirectoryFunction implements Function {
    public FileIsDirectoryFunction() {
    }

    @Override
    public Object apply(Object file) {
        return ((File) file).isDirectory();
    }
}
