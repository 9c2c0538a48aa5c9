/*
 * Turns a path string into a File without touching the file system; a null path throws
 * NullPointerException.
 */
package alarm;

import java.io.File;
import java.util.function.Function;

/**
 * String to file mapper
 */
public final class StringToFileMapper implements Function<String, File> {
    public StringToFileMapper() {}

    @Override
    public File apply(String src) {
        return new File(src);
    }
}
