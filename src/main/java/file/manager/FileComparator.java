package file.manager;

import com.velrotia.app.uikit.filemanagement.FileManagerActivity;

import java.io.File;
import java.util.Comparator;

/**
 * FileComparator - 减少Lambda表达式复杂度
 */
public final class FileComparator implements Comparator {
    /**
     * Compare int.
     *
     * @param first the first
     * @param second the second
     * @return the int
     */
    @Override
    public final int compare(Object first, Object second) {
        // Raw Comparator for stream sorting. Both arguments must be File and are ordered by
        // compareFilesByTime.
        return FileManagerActivity.compareFilesByTime((File) first, (File) second);
    }
}
