package file.manager;

import com.velrotia.app.uikit.filemanagement.FileManagerActivity;

import java.util.function.Predicate;

/**
 * FileNamePredicate - 减少Lambda表达式复杂度
 */
public final class FileNamePredicate implements Predicate {
    /**
     * Test boolean.
     *
     * @param s the s
     * @return the boolean
     */
    @Override
    public final boolean test(Object s) {
        // Input must be a String. The emptiness rule belongs to isNotEmptyValue.
        return FileManagerActivity.isNotEmptyString((String) s);
    }
}
