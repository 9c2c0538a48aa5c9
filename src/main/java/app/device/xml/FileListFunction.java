/*
 * A single shared Function that returns a directory's entries through File.listFiles, which
 * returns null when the path is not a directory or cannot be read.
 */
package app.device.xml;

import java.io.File;
import java.util.function.Function;

enum FileListFunction implements Function<File, File[]> {
    INSTANCE;

    FileListFunction() {
    }

    @Override
    public File[] apply(File file) {
        return file.listFiles();
    }
}
