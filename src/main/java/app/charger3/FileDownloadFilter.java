package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class FileDownloadFilter implements Predicate {
    public FileDownloadFilter() {
    }

    @Override // Predicate
    public final boolean test(Object obj) throws Throwable {
        boolean isXmlConfigDownloadSuccessChecked;
        // Passes an item on only when isXmlConfigDownloadSuccess returns true; all other
        // items are filtered out.
        isXmlConfigDownloadSuccessChecked = LiveBinPlatformService.isXmlConfigDownloadSuccess((FileDownloadItem) obj);
        return isXmlConfigDownloadSuccessChecked;
    }
}
