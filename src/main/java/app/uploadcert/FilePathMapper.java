package app.uploadcert;

import java.io.File;
import java.util.function.Function;

/**
 * Maps a File to its absolute path. A relative path is resolved against the current working
 * directory.
 */
public final class FilePathMapper implements Function {
    public FilePathMapper() {
    }

    /**
     * Applies this function to the given argument.
     *
     * @param file the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object file) {
        return ((File) file).getAbsolutePath();
    }
}
