package alarm;

import java.io.File;
import java.util.function.Predicate;

/**
 * File exists filter
 */
public final class FileExistsFilter implements Predicate<File> {
    public FileExistsFilter() {}

    /**
     * The result comes only from CommissioningServiceImpl.isFileNonEmpty for the given file.
     */
    @Override
    public boolean test(File file) {
        return CommissioningServiceImpl.isFileNonEmpty(file);
    }
}
