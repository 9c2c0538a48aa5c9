package app.charge.signal;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

/**
 * Raw Predicate that is true only for a FileDownloadItem with status 10, the single status
 * hasCompletedStatus counts as complete.
 */
public final class DownloadCompletePredicate implements Predicate {
    /**
     * Applies this predicate to the given argument.
     *
     * @param o the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object o) {
        return CertFileHelper.hasCompletedStatus((FileDownloadItem) o);
    }
}
