/*
 * Predicate that passes only Files for which File.exists returns true, for example when filtering
 * a stream.
 */
package app.login.adapter;

import java.io.File;
import java.util.function.Predicate;

public final class FileExistsPredicate implements Predicate {
    public FileExistsPredicate() {}

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((File) obj).exists();
    }
}
