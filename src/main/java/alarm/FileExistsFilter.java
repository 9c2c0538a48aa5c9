package alarm;

import java.io.File;
import java.util.function.Predicate;

/**
 * File exists filter
 */
public final class FileExistsFilter implements Predicate<File> {
    public FileExistsFilter() {}

    public FileExistsFilter(int i) {}

    /**
     * The result comes only from CommissioningService.isFileNonEmpty for the given file.
     */
    @Override
    public boolean test(File file) {
        return CommissioningService.isFileNonEmpty(file);
    }
}
