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
     * @param f1 the f1
     * @param f2 the f2
     * @return the int
     */
    @Override
    public final int compare(Object f1, Object f2) {
        // Raw Comparator for stream sorting. Both arguments must be File and are ordered by
        // compareFilesByTime.
        return FileManagerActivity.compareFilesByTime((File) f1, (File) f2);
    }
}
