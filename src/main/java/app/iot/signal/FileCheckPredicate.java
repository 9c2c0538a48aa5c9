package app.iot.signal;

import java.io.File;
import java.util.function.Predicate;

/**
 * Predicate on File items that delegates to ElvoMexFileDataManager.isPackageFile; other types throw
 * ClassCastException.
 */
public final /* synthetic */ class FileCheckPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ElvoMexFileDataManager.isPackageFile((File) obj);
    }
}
