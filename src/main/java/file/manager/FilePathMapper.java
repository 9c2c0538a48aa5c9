package file.manager;

import java.io.File;
import java.util.function.Function;

/**
 * FilePathMapper - 减少Lambda表达式复杂度
 */
public final class FilePathMapper implements Function {
    /**
     * Apply object.
     *
     * @param file the file
     * @return the object
     */
    @Override
    public final Object apply(Object file) {
        // Input must be a File. Yields its getPath string.
        return ((File) file).getPath();
    }
}
