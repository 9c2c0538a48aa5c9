/*
 * RxJava Predicate that casts each item to FileDownloadItem and passes it only when
 * LiveBinPlatformService.isConfigFileDownloadSuccess returns true.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class FileDownloadFilter2 implements Predicate {
    @Override
    public final boolean test(Object obj) throws Throwable {
        return LiveBinPlatformService.isConfigFileDownloadSuccess((FileDownloadItem) obj);
    }
}
