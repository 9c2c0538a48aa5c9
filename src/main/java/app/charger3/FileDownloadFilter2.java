package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import functions.Predicate2;

public final class FileDownloadFilter2 implements Predicate2 {
    @Override
    public final boolean test(Object obj) throws Throwable {
        // Keeps only items for which the service check returns true.
        return LiveBinPlatformService.isConfigFileDownloadSuccess((FileDownloadItem) obj);
    }
}
