package app.iot.signal;

import java.io.File;
import java.util.function.Predicate;

/**
 * Predicate on File items that delegates to ElvoMexFileDataManager.isConfigFile; other types
 * throw ClassCastException.
 */
public final /* synthetic */ class FileMatchPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ElvoMexFileDataManager.isConfigFile((File) obj);
    }
}
